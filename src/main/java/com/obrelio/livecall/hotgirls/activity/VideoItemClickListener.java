/*
 * Handles a tap on one HotGirl row of a ChatAdapter by opening LiveChatsActivity with the row's
 * name, image, video and position as extras. The hosting activity is reached by casting the
 * adapter's listener to HotGrilsVideoCallActivity.VideoCallCallbacks, so that listener must be of
 * that type. Only LiveChatsActivity is ever opened; the branches decide whether OptionsDialog with
 * a StoreLinkLauncher is shown instead.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.view.View;

import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.OptionsDialog;
import app.ui.PreferenceStore;
import game.tictactoe.StoreLinkLauncher;
import model.HotGirl;

public class VideoItemClickListener implements View.OnClickListener {
    public final ChatAdapter owner;
    public final HotGirl item;
    /**
     * The adapter position of the row, sent as a string in the "position" extra.
     */
    public final int position;


    public VideoItemClickListener(ChatAdapter owner, HotGirl item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The adapter's listener is implemented inside the hosting activity
        HotGrilsVideoCallActivity activity = ((HotGrilsVideoCallActivity.VideoCallCallbacks) owner.listener).activity;
        Intent intent;
        // The call opens when userTag is "0" or coins are empty. Otherwise it needs a
        // non-empty download state; with an empty one only the dialog appears.
        if (MainApp.getInstance().userTag.equals("0")) {
            intent = new Intent(activity, LiveChatsActivity.class);
        } else if (PreferenceStore.getInstance().getCoins().equals("")) {
            intent = new Intent(activity, LiveChatsActivity.class);
        } else {
            if (PreferenceStore.getInstance().getDownload().equals("")) {
                new OptionsDialog(activity, new StoreLinkLauncher(activity)).show();
                return;
            }
            intent = new Intent(activity, LiveChatsActivity.class);
        }
        intent.putExtra("name", item.name);
        intent.putExtra("urlImage", item.image);
        intent.putExtra("urlVideo", item.video);
        // Passed as a String, so position 3 becomes "3", the form LiveChatsActivity reads with
        // getStringExtra.
        intent.putExtra("position", String.valueOf(position));
        activity.startActivity(intent);
    }
}
