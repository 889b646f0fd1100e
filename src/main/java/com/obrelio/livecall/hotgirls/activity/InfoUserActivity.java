/*
 * Builds the whole screen in onCreate. A loading dialog closes when the interstitial controller
 * reports a dismissal, or after 3000 ms at the latest. A native ad loader swaps each newly loaded
 * ad into the container, and the item's name, age, country, thumbnail and video fill the rest. A
 * confirmed block sends a local broadcast named "block" or "block2", chosen by the "key" extra,
 * with the "position" extra as id, then closes the screen. Back and the r1 to r4 taps use one
 * gate: isPurchased("") true and adState "0" route through showAdOrProceed first. onDestroy
 * releases the current ad and then the loader.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.ReportDialog;
import com.obrelio.livecall.hotgirls.advice.Device1Activity;
import com.obrelio.livecall.hotgirls.advice.Device21Activity;
import com.obrelio.livecall.hotgirls.advice.Device2Activity;
import com.obrelio.livecall.hotgirls.advice.Device31Activity;
import app.ui.PurchaseCheck;
import base.BaseActivity;
import game.tictactoe.LoadingDialog;
import repository.StoryRepository;
import model.HotGirl;

/**
 * Profile screen for one HotGirl passed in the intent. It loops the item's video, hosts one
 * native ad, and routes the report, call and extra-screen taps.
 */
public class InfoUserActivity extends BaseActivity {
  public ImageView thumbView;
  public TextView nameView,countryView;
  public RelativeLayout videoLayout;
  public VideoView videoView;
  /**
   * Read from the "value" extra in onCreate; its image, name, age, country and video fill the
   * screen.
   */
  public HotGirl item;
    public FrameLayout nativeAdContainer;

  public LottieAnimationView loadingAnimation;
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * The ad currently shown in nativeAdContainer, kept so it can be destroyed when a newer ad
     * loads and again in onDestroy.
     */
    public MaxAd nativeAd;

    /**
     * Holds the "key" extra. "1" selects the "block" broadcast and any other value selects
     * "block2". It must be non-null by the time a block is confirmed, since equals is called on
     * it.
     */
    public String blockType;
    /**
     * Holds the "position" extra, sent back unchanged as the "id" of the block broadcast.
     */
    public String position;


    @Override
    public void onBackPressed() {
        // With the gate open, the activity closes from onAdProceed instead of through the default
        // back handling, so closing waits for the controller's callback.
        if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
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
    setContentView(R.layout.activity_info_user);
      LoadingDialog loadingDialog = new LoadingDialog(this);
      loadingDialog.show();
      // Assigning dismissListener replaces whatever listener the controller held before. This one
      // only closes this screen's loading dialog.
      InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
          @Override
          public void onAdDismissed() {
              // Dismiss the dialog
              if (loadingDialog != null) {
                  loadingDialog.dismiss();
              }
          }
      };
      // Fallback: the dialog is dismissed after 3000 ms even if no ad dismissal ever arrives.
      Handler handler = new Handler();
     handler.postDelayed(new Runnable() {
          @Override
          public void run() {
              if (loadingDialog != null) {
                  loadingDialog.dismiss();
              }
          }
      },3000);

      nativeAdContainer = findViewById(R.id.native_ad_layout);
      nativeAdLoader =  new MaxNativeAdLoader("YOUR_AD_UNIT_ID", this);
      nativeAdLoader.loadAd();

      // On each load the previous ad is destroyed, the container is emptied and the new view is
      // added, so the container holds at most one ad view.
      nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
          @Override
          public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
              // Destroy the old ad to free up memory
              if (nativeAd != null) {
                  nativeAdLoader.destroy(nativeAd);
              }

              // Save the reference to the new ad
              nativeAd = ad;

              // Clear the container before adding the new ad view.
              nativeAdContainer.removeAllViews();

              // Add the new ad view.
              nativeAdContainer.addView(nativeAdView);
          }

          // Load failures and clicks do nothing, so the container keeps whatever ad view it held
          // before.
          @Override
          public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
          }

          @Override
          public void onNativeAdClicked(final MaxAd ad) {
          }
      });


      // Built only for what its constructor does; the instance is not kept.
      new StoryRepository(InfoUserActivity.this);
    thumbView = findViewById(R.id.thumb);
    nameView = findViewById(R.id.name);
    videoLayout = findViewById(R.id.rlV);
    loadingAnimation = findViewById(R.id.lt);
    videoView = findViewById(R.id.videoView);
    countryView = findViewById(R.id.country);
    // The "value" extra must hold a serializable HotGirl, or getExtras() and this cast fail.
    item=(HotGirl) getIntent().getExtras().getSerializable("value");

    Glide.with(InfoUserActivity.this).load(item.image).into(thumbView);
    // Name and age are joined by a comma and a space, so a name "X" with age 24 shows "X, 24".
    nameView.setText(item.name +", "+item.age);
      countryView.setText(item.country);
      // The video comes from the item itself, not from the "video" extra.
      String url=item.video;

      blockType=getIntent().getStringExtra("key");
     position=getIntent().getStringExtra("position");

    // The loading animation stays visible until the player reports it is prepared.
    videoView.setVisibility(View.VISIBLE);
    videoLayout.setVisibility(View.VISIBLE);
      loadingAnimation.setVisibility(View.VISIBLE);
    Uri uri = Uri.parse(url);
    videoView.setVideoURI(uri);
    videoView.start();

    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared( MediaPlayer mediaPlayer) {
          loadingAnimation.setVisibility(View.GONE);
      }
    });

    // Restarting on completion makes the clip loop for as long as the screen stays open.
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mediaPlayer) {

        videoView.start();
      }
    });
      findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              new ReportDialog(InfoUserActivity.this, new ReportDialog.BlockListener() {
                  @Override
                  public void onBlocked() {
                      Intent intent;
                      if(blockType.equals("1")) {
                          intent  = new Intent("block");
                      }else{
                          intent  = new Intent("block2");
                      }
                      intent.putExtra("id",position );
                      // Sent through LocalBroadcastManager, so the broadcast stays inside this
                      // app's process.
                      LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                      finish();
                  }
              }).show();

          }
      });


      // When isPurchased("") is true the tap opens InAppActivity, otherwise VideoCallActivity. The
      // calls button below behaves the same, and neither shows an interstitial.
      findViewById(R.id.videos).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("")) {
              Intent intent=new Intent(InfoUserActivity.this, InAppActivity.class);
              InfoUserActivity.this.startActivity(intent);
          }
          else {
              Intent intent =new Intent(InfoUserActivity.this, VideoCallActivity.class);
                      InfoUserActivity.this.startActivity(intent);

          }
      });
      findViewById(R.id.calls).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("")) {
              Intent intent=new Intent(InfoUserActivity.this, InAppActivity.class);
              InfoUserActivity.this.startActivity(intent);
          }
          else {
              Intent intent =new Intent(InfoUserActivity.this, VideoCallActivity.class);
              InfoUserActivity.this.startActivity(intent);

          }
      });


      // r1 to r4 open their screen after the interstitial controller proceeds when
      // isPurchased("") is true and adState is "0"; otherwise at once.
      findViewById(R.id.r1).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
              InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                  @Override
                  public void onAdProceed() {
                      Intent intent = new Intent(InfoUserActivity.this, Device1Activity.class);
                      startActivity(intent);
                  }
              });
          } else {
              Intent intent = new Intent(InfoUserActivity.this, Device1Activity.class);
              startActivity(intent);
          }
      });

      findViewById(R.id.r2).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
              InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                  @Override
                  public void onAdProceed() {
                      Intent intent = new Intent(InfoUserActivity.this, Device2Activity.class);
                      startActivity(intent);
                  }
              });
          } else {
              Intent intent = new Intent(InfoUserActivity.this, Device2Activity.class);
              startActivity(intent);
          }
      });

      findViewById(R.id.r3).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
              InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                  @Override
                  public void onAdProceed() {
                      Intent intent = new Intent(InfoUserActivity.this, Device31Activity.class);
                      startActivity(intent);
                  }
              });
          } else {
              Intent intent = new Intent(InfoUserActivity.this, Device31Activity.class);
              startActivity(intent);
          }
      });

      findViewById(R.id.r4).setOnClickListener(v -> {
          if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
              InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                  @Override
                  public void onAdProceed() {
                      Intent intent = new Intent(InfoUserActivity.this, Device21Activity.class);
                      startActivity(intent);
                  }
              });
          } else {
              Intent intent = new Intent(InfoUserActivity.this, Device21Activity.class);
              startActivity(intent);
          }
      });



  }


    @Override
    public void onDestroy() {
        // The current ad is destroyed while the loader still exists; the loader itself is
        // destroyed next, and super.onDestroy runs last.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }
}
