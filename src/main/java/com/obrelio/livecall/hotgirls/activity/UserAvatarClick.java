/*
 * Forwards an avatar tap on a UserListAdapter row to the adapter's listener as
 * onUserClick(position, user); the arguments come in the reverse order of onUserAction's.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.view.View;

import model.HotGirl;

public class UserAvatarClick implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final int position;
    public final HotGirl user;

    public UserAvatarClick(UserListAdapter adapter, int position, HotGirl user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onUserClick(position, user);
    }
}
