/*
 * Shows a simulated video call for one entry picked at random from SwitchHolder.parseLiveList(),
 * over the camera preview bound to cameraView. The entry's clip plays with PreparedVolumeListener
 * and PlaybackCompletionListener attached, each given this activity. Back and the dismiss button
 * set coins to "1" and close, going through showAdOrProceed when getPurchase() is empty and
 * adState is "0". A confirmed report only finishes the screen and sends no broadcast.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.ReportDialog;
import com.obrelio.livecall.hotgirls.camera.CustomCameraView;
import com.obrelio.livecall.hotgirls.camera.CustomVideoView;
import app.ui.PreferenceStore;
import app.ui.SwitchHolder;
import base.BaseActivity;
import game.tictactoe.PlaybackCompletionListener;
import game.tictactoe.PreparedVolumeListener;
import preview.CameraPreviewBinder;
import model.HotGirl;

import java.util.ArrayList;
import java.util.Random;

public class VideoCallActivity extends BaseActivity {

	public CustomCameraView cameraView;
	public CustomVideoView videoView;
	public ImageView avatarView;
	public TextView nameView,countryView;

		public ArrayList<HotGirl> users;
	@Override
	public void onBackPressed() {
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
    // Window features must be requested before setContentView, so this call comes ahead of the
    // layout.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_call);

		videoView = findViewById(R.id.videoView);
		cameraView = findViewById(R.id.cameraView);
		avatarView = findViewById(R.id.avatar);
		nameView = findViewById(R.id.name);
		countryView = findViewById(R.id.country);
		// Built only for its side effect of binding the preview to cameraView; the instance is not
		// kept.
		new CameraPreviewBinder(this, cameraView);
		users=SwitchHolder.parseLiveList();

		// parseLiveList() must return a non-empty list, because nextInt rejects a bound of 0. With
		// 5 entries, position falls in 0 to 4.
		Random random=new Random();
		// Any entry of the list may be picked.
		int position=random.nextInt(users.size());
		HotGirl item=users.get(position);

		Glide.with(this).load(item.image).into(avatarView);
		nameView.setText(item.name);
		countryView.setText(item.country);

		String videoUrl=item.video;

      
      // With no video URL nothing plays and neither listener is attached.
      if (videoUrl != null) {
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);

        videoView.start();
	videoView.setOnPreparedListener(new PreparedVolumeListener(this));
	videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
      }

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
	findViewById(R.id.reports).setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new ReportDialog(VideoCallActivity.this, new ReportDialog.BlockListener() {
				@Override
				public void onBlocked() {
					// Unlike the other screens, a block here sends no broadcast and only closes
					// the call.
					finish();
					}
			}).show();
		}
	});
	}

}
