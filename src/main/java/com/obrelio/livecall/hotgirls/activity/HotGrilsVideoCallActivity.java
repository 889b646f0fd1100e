/*
 * Shows the items from VideoCallRepository in a two-column grid and lets a local broadcast block
 * one of them. onCreate shows a loading dialog, creates the repository, registers for "block1" and
 * fills the grid. The dialog closes when the shared interstitial controller reports a dismissal or
 * after three seconds, whichever comes first. A "block1" broadcast carries a list position as the
 * string extra "id". The receiver blocks the item at that position and calls setupGrid, which
 * reloads the list and rebuilds the adapter.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import database.VideoCallRepository;
import game.tictactoe.LoadingDialog;
import model.HotGirl;
import app.ui.PurchaseCheck;

import java.util.ArrayList;

public class HotGrilsVideoCallActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public VideoCallRepository repository;
    /**
     * Replaced on every setupGrid call; a position in a broadcast is only meaningful against the
     * list loaded most recently.
     */
    public ArrayList<HotGirl> videos;
    public RecyclerView gridView;
    public ChatAdapter gridAdapter;
    // Blocks the item whose position arrives in the broadcast and reloads the grid
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String id = intent.getStringExtra("id");
                if (id != null) {
                    // A non-numeric id makes parseInt throw NumberFormatException, and a position
                    // past the end makes get throw; with five items only "0" to "4" are valid.
                    repository.blockItem(videos.get(Integer.parseInt(id)));
                    // Reloading right after the block keeps videos and the grid in step for the
                    // next broadcast's position.
                    setupGrid();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // There are three outcomes. If isPurchased("") is false, back works as usual. If it is
        // true and adState is "0", an interstitial runs first. If it is true with any other
        // adState, back also works as usual.
        if (!PurchaseCheck.isPurchased("")) {
            super.onBackPressed();
        }
        else {
            if (MainApp.getInstance().adState.equals("0")) {
                InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                    @Override
                    public void onAdProceed() {
                        // In this branch the back press is not passed to super, so the callback
                        // closes the screen itself.
                        finish();
                    }
                });

            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_grils_video_call);

        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // This assignment replaces whatever dismiss listener another screen left on the shared
        // controller, and this one only closes this screen's dialog.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        // The 3000 ms timer is a fallback. If an ad dismissal also arrives, dismiss is called from
        // both paths.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        // The repository must exist before setupGrid and before any "block1" broadcast, because
        // both read from it.
        repository = new VideoCallRepository(this);
        gridView = findViewById(R.id.rcl);
        // Registered on the application-wide manager, so onDestroy has to pass the same receiver
        // instance to that manager to remove it.
        LocalBroadcastManager.getInstance(MainApp.getInstance()).registerReceiver(receiver, new IntentFilter("block1"));

        setupGrid();
    }

    @Override
    public void onDestroy() {
        // The receiver sits on the app-wide manager; a closed grid must not block by its old list
        LocalBroadcastManager.getInstance(MainApp.getInstance()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    public final void setupGrid() {
        videos = repository.getAllItems();
        // Two columns, so seven items fill four rows and the last row holds one item.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        this.gridView.setLayoutManager(gridLayoutManager);
        this.gridView.setHasFixedSize(true);
        this.gridView.setItemAnimator(new DefaultItemAnimator());
        // Each call builds a new adapter over the fresh list, with a new VideoCallCallbacks
        // wrapping this activity.
        gridAdapter = new ChatAdapter(this, videos, new VideoCallCallbacks(this));
        this.gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();

    }

    /**
     * The grid adapter's listener; the row and report click handlers cast to it to reach the activity.
     */
    public static class VideoCallCallbacks implements ChatAdapter.ChatItemListener {
        public HotGrilsVideoCallActivity activity;

        public VideoCallCallbacks(HotGrilsVideoCallActivity activity) {
            this.activity = activity;
        }
    }
}
