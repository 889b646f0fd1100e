/*
 * Plays one story clip from the "video" extra after a 5000 ms delay, with the avatar, name and
 * country taken from the other extras. Once the player is prepared, a Timer sets progressBar every
 * 100 ms to the current playback position, against a maximum equal to the clip's duration. Back
 * and the clip's end both write "1" to "save_register" and then close, going through
 * showAdOrProceed when getPurchase() is empty and adState is "0". onDestroy cancels the timer so
 * it stops polling the player.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.ReportDialog;
import app.ui.PreferenceStore;
import base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class StoriesActivity extends BaseActivity {
    public ImageView avatarView;
    public TextView nameView,countryView;
    public LinearLayout loadingLayout;
    public ProgressBar progressBar;
    public VideoView videoView;
    public String position;
    /**
     * Null when the "video" extra is absent. The delayed runnable then sets up nothing and the
     * loading layout stays on screen.
     */
    public String videoUrl=null;
    /**
     * Created only inside onPrepared and null until then, which is why onDestroy checks it before
     * cancelling.
     */
    public Timer timer;

    @Override
    public void onBackPressed() {
        // "save_register" is written before the ad gate is checked, so it is stored whether or not
        // an interstitial follows.
        PreferenceStore.getInstance().preferences.edit().putString("save_register", "1").apply();
        if (PreferenceStore.getInstance().getPurchase().equals("")&&MainApp.getInstance().adState.equals("0")) {
            InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                @Override
                public void onAdProceed() {
                    finish(); // Close activity after the ad is shown
                }
            });
        } else {
            // If ad should not be shown, just go back without showing the ad
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        countryView = findViewById(R.id.country);
        loadingLayout = findViewById(R.id.loading);
        progressBar=findViewById(R.id.progressBar);

        videoView = findViewById(R.id.videoview);
        videoUrl =getIntent().getStringExtra("video");
        position=getIntent().getStringExtra("position");


        Glide.with(this).load(getIntent().getStringExtra("image")).into(avatarView);
        // Concatenating with "" turns a missing extra into the text "null" rather than passing
        // null to setText.
        nameView.setText(""+getIntent().getStringExtra("name")
        );
        countryView.setText(""+getIntent().getStringExtra("country"));
        Handler handler=new Handler();
        // Playback starts 5000 ms after creation, unless the screen is gone by then, and the
        // loading layout covers the wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoUrl != null && !isDestroyed()) {
                    Uri uri = Uri.parse(videoUrl);
                    videoView.setVideoURI(uri);
                    videoView.start();
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

                            loadingLayout.setVisibility(View.GONE);
                            // The maximum is the duration in milliseconds, so progress grows with
                            // the position: a 30000 ms clip at 15000 ms shows the bar half full.
                            progressBar.setMax(mp.getDuration());
                            timer=new Timer();
                            // The task runs on the timer's own thread until onDestroy cancels it;
                            // player exceptions are caught and printed so later ticks still run.
                            timer.scheduleAtFixedRate(new TimerTask() {
                                @Override
                                public void run() {
                                    try{
                                        progressBar.setProgress(mp.getCurrentPosition());

                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            },0,100);

                        }
                    });
                    // At the end of the clip playback stops and the screen closes, after the
                    // interstitial when the ad condition holds.
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Playback is stopped before the ad gate, so nothing restarts while
                            // the interstitial is up.
                            videoView.stopPlayback();
                            PreferenceStore.getInstance().preferences.edit().putString("save_register", "1").apply();
                            if (PreferenceStore.getInstance().getPurchase().equals("")&&MainApp.getInstance().adState.equals("0")) {
                                InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                                    @Override
                                    public void onAdProceed() {
                                        finish(); // Close activity after the ad is shown
                                    }
                                });
                            } else {
                                finish();
                            }
                        }
                    });
                }

            }
        },5000);

        findViewById(R.id.reports).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReportDialog(StoriesActivity.this, new ReportDialog.BlockListener() {
                    @Override
                    public void onBlocked() {
                        // Opened from the stories grid (key "chat"), the block goes to that grid
                        // as "block1"; from the home grid as "block".
                        Intent intent  = new Intent("chat".equals(getIntent().getStringExtra("key")) ? "block1" : "block");
                        // The id is the "position" extra as received, and may be null if that
                        // extra was not passed.
                        intent.putExtra("id",position );
                        LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                        finish();
                    }
                }).show();
            }
        });

    }
    @Override
    public void onDestroy() {
        // Cancelling stops any further progress ticks; a task already running finishes first.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }
}
