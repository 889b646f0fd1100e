/*
 * Handles the video-call button on HotHot rows by picking a screen from the stored purchase value:
 * an empty string opens InAppActivity, and any other value opens VideoCallActivity.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import model.HotGirl;
import app.ui.PreferenceStore;

public class StartCallClick implements View.OnClickListener {
    public final HotHotAdapter adapter;

    public StartCallClick(HotHotAdapter adapter, HotGirl user) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a HotHotActivity.HotHotCallbacks; any other type makes
        // this cast throw ClassCastException before a screen opens.
        HotHotActivity.HotHotCallbacks callbacks = (HotHotActivity.HotHotCallbacks) adapter.listener;
        Activity activity;
        Intent intent;
        // Without a stored purchase the in-app purchase screen opens instead of the call
        if (PreferenceStore.getInstance().getPurchase().equals("")) {
            activity = callbacks.activity;
            intent = new Intent(callbacks.activity, InAppActivity.class);
        } else {
            activity = callbacks.activity;
            intent = new Intent(callbacks.activity, VideoCallActivity.class);
        }
        // Both branches start the chosen screen from callbacks.activity.
        activity.startActivity(intent);
    }
}
