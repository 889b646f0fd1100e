package com.obrelio.livecall.hotgirls.activity;

import android.view.View;

import com.obrelio.livecall.hotgirls.ReportDialog;
import model.HotGirl;

public class ReportClickListener implements View.OnClickListener {

    public final ChatAdapter owner;
    public final HotGirl item;



    public ReportClickListener(ChatAdapter owner, HotGirl item, int position) {
        this.owner = owner;
        this.item = item;

    }

    @Override
    public void onClick(View v) {
        // Uses the same cast as VideoItemClickListener. The block action is handed to
        // VideoCallConfirmCallback together with this item.
        HotGrilsVideoCallActivity.VideoCallCallbacks callbacks = (HotGrilsVideoCallActivity.VideoCallCallbacks) owner.listener;
        new ReportDialog(callbacks.activity, new VideoCallConfirmCallback(callbacks, item)).show();
    }
}
