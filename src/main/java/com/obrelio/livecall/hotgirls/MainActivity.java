/*
 * Home screen that shows a two-column grid of stories from StoryRepository and sends taps on
 * feature cards and grid items to other activities, some through an interstitial ad or an options
 * dialog. Blocking a story removes it from the repository and calls refreshStories, which reloads
 * the list and builds a new adapter. A block can come from the report dialog on an item or from a
 * local "block" broadcast carrying an index. onCreate stores "1" under "save_data", shows a
 * loading dialog closed by an ad dismissal or after 3000 ms, and ends with a policy dialog that
 * cannot be cancelled.
 */
package com.obrelio.livecall.hotgirls;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConfig;
import app.ui.PreferenceStore;
import app.ui.PurchaseCheck;
import com.obrelio.livecall.hotgirls.activity.AdviceActivity;
import com.obrelio.livecall.hotgirls.activity.DataStoriesActivity;
import com.obrelio.livecall.hotgirls.activity.GameActivity;
import com.obrelio.livecall.hotgirls.activity.HotGrilsVideoCallActivity;
import com.obrelio.livecall.hotgirls.activity.HotHotActivity;
import com.obrelio.livecall.hotgirls.activity.StoriesActivity;
import com.obrelio.livecall.hotgirls.activity.UserListAdapter;
import com.obrelio.livecall.hotgirls.activity.VideoCallActivity;

import base.BaseActivity;

import game.tictactoe.LoadingDialog;
import game.tictactoe.PolicyDialog;

import java.util.ArrayList;

import repository.StoryRepository;
import model.HotGirl;
import com.google.firebase.storage.FirebaseStorage;

public class MainActivity extends BaseActivity {

    public StoryRepository storyStore;
    public RecyclerView recyclerView;
    /**
     * Replaced with the repository's current list on each refreshStories; adapter positions and
     * the broadcast index both point into it, so it must match what the grid shows.
     */
    public ArrayList<HotGirl> stories;
    public UserListAdapter adapter;
    /**
     * The "id" extra is a position in stories parsed with Integer.parseInt, so "3" removes the
     * fourth story. An intent without the extra is ignored, a non-numeric id throws
     * NumberFormatException, and an index outside the list throws IndexOutOfBoundsException.
     */
    public BroadcastReceiver blockReceiver = new BroadcastReceiver() {
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String id = intent.getStringExtra("id");
                if (id != null) {
                    storyStore.remove(stories.get(Integer.parseInt(id)));
                    refreshStories();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When this condition holds, the activity finishes only once the ad controller calls
        // onAdProceed; otherwise normal back handling runs.
        if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
            InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                @Override
                public void onAdProceed() {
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
        setContentView(R.layout.activity_main);

        PreferenceStore.getInstance().preferences.edit()
                .putString("save_data", "1")
                .apply();

        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Set up ad dismiss listener to dismiss loading dialog
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };

        // Fallback that closes the dialog after 3000 ms in case no ad dismissal arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        recyclerView = findViewById(R.id.mRecycleView);
        storyStore = new StoryRepository(this);
        stories = new ArrayList<>();
        // Registered before the first refresh so that blocks sent from other screens reach this
        // list; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(blockReceiver, new IntentFilter("block"));
        // Resolves the "images" storage reference before the first refreshStories; the result is
        // not used.
        FirebaseStorage.getInstance().getRoot().child("images");
        refreshStories();

        findViewById(R.id.card1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AdviceActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.card2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // When userTag is "0", the video call screen opens at once. Otherwise an empty
                // coins value also opens it. A non-empty coins value with an empty download value
                // shows the options dialog instead, and its download action opens the store page
                // for the package id held in userLabel.
                if (MainApp.getInstance().userTag.equals("0")) {
                    intent = new Intent(MainActivity.this, VideoCallActivity.class);
                    startActivity(intent);
                    return;
                }
                if (PreferenceStore.getInstance().getCoins().equals("")) {
                    intent = new Intent(MainActivity.this, VideoCallActivity.class);
                } else {
                    if (PreferenceStore.getInstance().getDownload().equals("")) {
                        OptionsDialog optionsDialog = new OptionsDialog(MainActivity.this, new OptionsDialog.OptionsListener() {
                            @Override
                            public void onDownload() {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainApp.getInstance().userLabel)));

                            }
                        });
                        optionsDialog.show();
                        // Returning here skips the startActivity below, since the intent is still
                        // null on this path.
                        return;
                    }
                    intent = new Intent(MainActivity.this, VideoCallActivity.class);
                }
                startActivity(intent);
            }
        });

        findViewById(R.id.card4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cards 4 and 6 open their screens only from the ad controller's proceed callback;
                // cards 1, 5 and 7 open theirs directly.
                InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                    @Override
                    public void onAdProceed() {
                        Intent intent = new Intent(MainActivity.this, HotGrilsVideoCallActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.card5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GameActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.card6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                    @Override
                    public void onAdProceed() {
                        Intent intent = new Intent(MainActivity.this, HotHotActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        findViewById(R.id.card7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DataStoriesActivity.class);
                startActivity(intent);
            }
        });

        // Shown last and cannot be dismissed by back or by an outside tap, so it stays over the
        // grid until the user acts on it.
        Dialog policyDialog = new PolicyDialog(this, new PolicyAgreeListener(this));
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.setCancelable(false);
        policyDialog.show();
    }


    /**
     * Rebuilds the whole grid on each call: it reloads stories from the repository, sets a new
     * two-column layout manager and creates a new adapter over the fresh list. Callers therefore
     * only change the repository and then call this method.
     */
    public final void refreshStories() {
        stories = storyStore.load();
        // Lazily create the shared config instance
        if (AppConfig.instance == null) {
            AppConfig.instance = new AppConfig();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new UserListAdapter(this, stories, new UserListAdapter.UserActionListener() {
            @Override
            public void onUserClick(int position, HotGirl story) {
                // Same gating as card 2, but keyed on "save_register" instead of coins. The intent
                // stays null only on the options dialog path, which returns before any extras are
                // added.
                Intent intent = null;
                if (MainApp.getInstance().userTag.equals("0")) {
                    intent = new Intent(MainActivity.this, StoriesActivity.class);
                } else {
                    if (PreferenceStore.getInstance().preferences.getString("save_register", "").equals("")) {
                        intent = new Intent(MainActivity.this, StoriesActivity.class);
                    }else {
                        if (PreferenceStore.getInstance().getDownload().equals("")) {
                            OptionsDialog optionsDialog = new OptionsDialog(MainActivity.this, new OptionsDialog.OptionsListener() {
                                @Override
                                public void onDownload() {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainApp.getInstance().userLabel)));
                                }
                            });
                            optionsDialog.show();
                            return;
                        }
                        intent = new Intent(MainActivity.this, StoriesActivity.class);
                    }
                }
                // Passes the story's fields to StoriesActivity, with the position sent as a
                // string; for example, index 2 becomes "2".
                intent.putExtra("name", story.name);
                intent.putExtra("country", story.country);
                intent.putExtra("image", story.image);
                intent.putExtra("video", story.video);
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);
            }
            @Override
            public void onUserAction(final HotGirl story, final int position) {
                // Blocking removes the story at the position the adapter reported, then rebuilds
                // the grid through refreshStories.
                final ReportDialog reportDialog = new ReportDialog(MainActivity.this, new ReportDialog.BlockListener() {
                    @Override
                    public void onBlocked() {
                        storyStore.remove(stories.get(position));
                        refreshStories();
                    }
                });
                reportDialog.show();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // LocalBroadcastManager keeps one instance per application, so unregistering through the
        // application context reaches the receiver registered with this activity in onCreate.
        LocalBroadcastManager.getInstance(MainApp.getInstance()).unregisterReceiver(blockReceiver);
        super.onDestroy();
    }
    

    /**
     * Listener of the policy dialog; agreeing opens the rating dialog on this activity.
     */
    public static class PolicyAgreeListener implements PolicyDialog.DialogListener {
        /**
         * Activity the agreement action works on; the nested class is static, so it holds this
         * activity only through this field.
         */
        public MainActivity mainActivity;

        public PolicyAgreeListener(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }
}
