/*
 * Block callback for the video-call grid: onBlocked passes the entry to the activity's
 * repository.blockItem and then calls setupGrid, so the grid is rebuilt after the block call
 * returns.
 */
package com.obrelio.livecall.hotgirls.activity;

import com.obrelio.livecall.hotgirls.ReportDialog;

import model.HotGirl;

public class VideoCallConfirmCallback implements ReportDialog.BlockListener {
    public final HotGrilsVideoCallActivity.VideoCallCallbacks owner;
    public final HotGirl user;

    public VideoCallConfirmCallback(HotGrilsVideoCallActivity.VideoCallCallbacks owner, HotGirl user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onBlocked() {
        owner.activity.repository.blockItem(user);
        owner.activity.setupGrid();
    }
}
