/*
 * Loads stories from the repository and shows them in a grid. A local broadcast carrying an index
 * blocks that entry and reloads. A click opens StoriesActivity or shows an options dialog,
 * depending on userTag and two stored preferences. Back may go through the interstitial
 * controller. The loading dialog closes on interstitial dismissal or after three seconds. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.OptionsDialog;
import com.obrelio.livecall.hotgirls.R;
import base.BaseActivity;
import database.VideoCallRepository;
import model.HotGirl;
import com.google.firebase.storage.FirebaseStorage;
import app.ui.AppConfig;
import app.ui.PreferenceStore;
import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;

import java.util.ArrayList;

/**
 * Two-column grid of stories that refreshes when a "block1" broadcast arrives.
 */
public class DataStoriesActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public VideoCallRepository storyRepository;
    public ArrayList<HotGirl> stories;
    public UserListAdapter storyAdapter;
    /**
     * The "id" extra must be a decimal index into the current stories list: "3" blocks
     * stories.get(3). Non-numeric text throws NumberFormatException, and an out-of-range index
     * throws IndexOutOfBoundsException. A broadcast with no id is ignored.
     */
    public BroadcastReceiver blockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String id = intent.getStringExtra("id");
            if (id != null) {
                storyRepository.blockItem(stories.get(Integer.parseInt(id)));
                refreshStories();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // With ads enabled, back finishes only through the interstitial callback; otherwise the
        // normal back behaviour runs.
        if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
            InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                @Override
                public void onAdProceed() {
                    // proceed with back press
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_stories);

        recyclerView = findViewById(R.id.mRecycleView);
        // Created before the receiver is registered and before refreshStories, since both use it.
        storyRepository = new VideoCallRepository(this);

        // show a loading dialog, closed when the ad is dismissed or after 3 seconds
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Overwrites the controller's shared dismiss listener, as every screen that sets it does;
        // the most recent one wins.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        // Empty until refreshStories replaces it with the repository's items.
        stories = new ArrayList<>();

        // Registered on the process-wide manager. onDestroy unregisters through the application
        // instance, which resolves to the same manager, because getInstance works from the
        // application context.
        LocalBroadcastManager.getInstance(this).registerReceiver(blockReceiver, new IntentFilter("block1"));

        // resolves the "images" storage reference; the result is not used
        FirebaseStorage.getInstance().getRoot().child("images");

        refreshStories();
    }

    /**
     * Rebuilds the layout manager and adapter on every call instead of updating data in place, so
     * each refresh resets the grid and its scroll position.
     */
    public final void refreshStories() {
        stories = storyRepository.getAllItems();

        // make sure the shared config exists
        if (AppConfig.instance == null) {
            AppConfig.instance = new AppConfig();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // onUserAction is left empty; only clicks lead anywhere.
        storyAdapter = new UserListAdapter(this, stories, new UserListAdapter.UserActionListener() {
            @Override
            public void onUserAction(HotGirl user, int position) {

            }

            @Override
            public void onUserClick(int position, HotGirl story) {
                Intent intent;
                // A userTag of "0", or an empty save_register, always opens the story. Otherwise
                // an empty download value shows the options dialog and stops, and any other value
                // opens the story. For example, userTag "1", register "x" and download "" gives
                // the dialog.
                if (MainApp.getInstance().userTag.equals("0")) {
                    intent = new Intent(DataStoriesActivity.this, StoriesActivity.class);
                } else {
                    String savedRegister = PreferenceStore.getInstance().preferences.getString("save_register", "");
                    if (savedRegister.equals("")) {
                        intent = new Intent(DataStoriesActivity.this, StoriesActivity.class);
                    } else {
                        if (PreferenceStore.getInstance().getDownload().equals("")) {
                            new OptionsDialog(DataStoriesActivity.this, new OptionsDialog.OptionsListener() {
                                @Override
                                public void onDownload() {
                                    // Opens the Play Store listing whose package id comes from
                                    // MainApp's userLabel.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainApp.getInstance().userLabel)));
                                }
                            }).show();
                            // Returns before the extras and startActivity below, since no intent
                            // was chosen on this path.
                            return;
                        } else {
                            intent = new Intent(DataStoriesActivity.this, StoriesActivity.class);
                        }
                    }
                }
                intent.putExtra("name", story.name);
                intent.putExtra("country", story.country);
                intent.putExtra("image", story.image);
                intent.putExtra("video", story.video);
                // Sent as text; blockReceiver also reads a string extra and parses it with
                // Integer.parseInt, so an index stays in decimal form.
                intent.putExtra("position", String.valueOf(position));
                // A block there removes this chat entry only, through "block1".
                intent.putExtra("key", "chat");
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(storyAdapter);
        storyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(MainApp.getInstance()).unregisterReceiver(blockReceiver);
        super.onDestroy();
    }
}
