/*
 * Block callback that ShowConfirmClick hands to ReportDialog for a HotHot row: onBlocked passes
 * the entry to the activity's dbHelper.blockItem and then calls loadHotGirls, so the reload starts
 * after the block call returns.
 */
package com.obrelio.livecall.hotgirls.activity;

import com.obrelio.livecall.hotgirls.ReportDialog;

import model.HotGirl;

public class HotHotConfirmCallback implements ReportDialog.BlockListener {
    public final HotHotActivity.HotHotCallbacks owner;
    public final HotGirl user;

    public HotHotConfirmCallback(HotHotActivity.HotHotCallbacks owner, HotGirl user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onBlocked() {
        owner.activity.dbHelper.blockItem(user);
        owner.activity.loadHotGirls();
    }
}
