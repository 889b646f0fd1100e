/*
 * Opens a ReportDialog over the host activity, found through the adapter's listener; the
 * HotHotConfirmCallback given to it carries the same callbacks and entry, so a confirmed block can
 * update the database and reload the list.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.view.View;

import com.obrelio.livecall.hotgirls.ReportDialog;

import model.HotGirl;

public class ShowConfirmClick implements View.OnClickListener {
    public final HotHotAdapter adapter;
    public final HotGirl user;

    public ShowConfirmClick(HotHotAdapter adapter, int position, HotGirl user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        HotHotActivity.HotHotCallbacks callbacks = (HotHotActivity.HotHotCallbacks) adapter.listener;
        new ReportDialog(callbacks.activity, new HotHotConfirmCallback(callbacks, user)).show();
    }
}
