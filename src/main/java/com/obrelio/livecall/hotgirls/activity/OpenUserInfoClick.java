/*
 * Opens InfoUserActivity for a tapped HotHot row, passing the entry and its row position as intent
 * extras.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.HotGirl;

public class OpenUserInfoClick implements View.OnClickListener {
    public final HotHotAdapter adapter;
    public final int position;
    public final HotGirl user;

    public OpenUserInfoClick(HotHotAdapter adapter, int position, HotGirl user) {
        this.adapter = adapter;
        this.position = position;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener is the HotHotActivity callbacks
        HotHotActivity.HotHotCallbacks callbacks = (HotHotActivity.HotHotCallbacks) adapter.listener;
        Intent intent = new Intent(callbacks.activity, InfoUserActivity.class);
        Bundle bundle = new Bundle();
        // putSerializable requires HotGirl to implement Serializable; the receiving screen reads
        // the entry back under the key value.
        bundle.putSerializable("value", user);
        bundle.putString("video", "video");
        // The position is stored as a String, so row 3 becomes "3", and the receiver has to read
        // it with getStringExtra, not getIntExtra.
        intent.putExtra("position", String.valueOf(position));
        intent.putExtra("key", "2");
        // putExtras merges the bundle's value and video entries into the extras that already hold
        // position and key.
        intent.putExtras(bundle);
        callbacks.activity.startActivity(intent);
    }
}
