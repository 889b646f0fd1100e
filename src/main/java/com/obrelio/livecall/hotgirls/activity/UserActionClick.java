/*
 * Forwards a report-button tap on a UserListAdapter row to the adapter's UserActionListener as
 * onUserAction(user, position), using the entry and position captured when the row was bound.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.view.View;

import model.HotGirl;

public class UserActionClick implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final HotGirl user;
    public final int position;

    public UserActionClick(UserListAdapter adapter, HotGirl user, int position) {
        this.adapter = adapter;
        this.user = user;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onUserAction(user, position);
    }
}
