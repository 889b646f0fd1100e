/*
 * Runs one simulated live chat from intent extras. The camera preview is bound to cameraView, the
 * avatar and name are filled in, and the "urlVideo" clip plays once at volume 0.2 before the
 * screen closes. Back, the dismiss button and the end of the clip each set coins to "1" and then
 * close, going through showAdOrProceed when getPurchase() is empty and adState is "0". Reporting
 * is only offered when a "position" extra is present, and a confirmed block broadcasts "block1"
 * with that position as id.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.ReportDialog;
import com.obrelio.livecall.hotgirls.camera.CustomCameraView;
import com.obrelio.livecall.hotgirls.camera.CustomVideoView;
import app.ui.PreferenceStore;
import base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import preview.CameraPreviewBinder;

public class LiveChatsActivity extends BaseActivity {
	
	public CustomCameraView cameraView;
  public CustomVideoView videoView;
  public ImageView avatarView;
  public TextView nameView;

  public LinearLayout loadingLayout;
  /**
   * Filled from the "urlImage", "name", "urlVideo" and "position" extras; any of them may be null
   * when the extra is absent.
   */
  public String imageUrl,name,videoUrl,position;

  @Override
  public void onBackPressed() {
    // Coins are set to "1" on back, on dismiss and at the clip's end, always before the ad gate is
    // checked.
    PreferenceStore.getInstance().setCoins("1");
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
    // The fullscreen flag is set before setContentView, so the layout is inflated into a window
    // that already has no status bar.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_live_chats);

		videoView = findViewById(R.id.videoView);
		cameraView = findViewById(R.id.cameraView);
		avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);

    loadingLayout = findViewById(R.id.loading);

    imageUrl = getIntent().getStringExtra("urlImage");
    name = getIntent().getStringExtra("name");
    videoUrl = getIntent().getStringExtra("urlVideo");
    position = getIntent().getStringExtra("position");

    // Built only for its side effect of binding the preview to cameraView; the instance is not
    // kept.
    new CameraPreviewBinder(this, cameraView);


    // When the ad condition fails, this button closes at once.
    findViewById(R.id.diss).setOnClickListener(v -> {

      PreferenceStore.getInstance().setCoins("1");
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
    });

      Glide.with(this).load(imageUrl).into(avatarView);
      nameView.setText(name);
      
      // Without a video URL the loading layout stays up and the clip-end close never fires; only
      // back, dismiss or a block then close the screen.
      if (videoUrl != null) {
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);

        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mp) {

            // 0.2 on both the left and right channel, on the player's 0 to 1 volume scale.
            mp.setVolume(0.2f,0.2f);
            loadingLayout.setVisibility(View.GONE);

          }
        });
          videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer mediaPlayer) {
            // Playback is stopped before the ad gate, so the clip cannot restart while an
            // interstitial is showing.
            videoView.stopPlayback();
            PreferenceStore.getInstance().setCoins("1");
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

     findViewById(R.id.reports).setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
         // With no "position" extra the report button does nothing at all.
         if (position != null) {
           new ReportDialog(LiveChatsActivity.this, new ReportDialog.BlockListener() {
             @Override
             public void onBlocked() {
               Intent intent  = new Intent("block1");
               intent.putExtra("id",position );
               LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
               finish();
             }
           }).show();
         }
       }
     });


  }
  

}
