package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import base.BaseActivity;

import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

/**
 * Asks for camera and microphone access, then leads to NameUserActivity.
 */
public class PermissionActivity extends BaseActivity {

  public FrameLayout nativeAdLayout;
  public MaxNativeAdLoader nativeAdLoader;
  public MaxAd nativeAd;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_permission);
    // Initialize and show the loading dialog
    final LoadingDialog loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    // Dismiss the loading dialog once the interstitial ad has loaded
    InterstitialAdController adManager = InterstitialAdController.getInstance();
    // Replaces the controller's shared dismiss callback so this screen's dialog is closed on ad
    // load.
    adManager.dismissListener = new InterstitialAdController.AdDismissListener() {
      @Override
      public void onAdDismissed() {
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
      }
    };

    // Dismiss the loading dialog after 3 seconds
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (loadingDialog != null) {
          loadingDialog.dismiss();
        }
      }
    }, 3000);

    nativeAdLayout = findViewById(R.id.native_ad_layout);

    // The listener is attached after loadAd(); the layout must already be found, since the
    // callback writes into it.
    nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
    nativeAdLoader.loadAd();
    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
      @Override
      public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        // Clean up any pre-existing native ad
        if (nativeAd != null) {
          nativeAdLoader.destroy(nativeAd);
        }

        // Save ad for cleanup
        nativeAd = ad;

        // Add ad view to view
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(maxNativeAdView);
      }

      @Override
      public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
      }

      @Override
      public void onNativeAdClicked(final MaxAd ad) {
      }
    });

    // With both permissions already granted, the next screen opens right away, with no button
    // press or ad.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

      startActivity(new Intent(PermissionActivity.this, NameUserActivity.class));
    }
    // Define behavior when the "accept" button is clicked
    findViewById(R.id.accept).setOnClickListener(v -> {
      // Check whether the camera or audio permission is still missing
      if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
              || ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
        // Request camera and audio permissions if not already granted
        ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO}, 100);
      } else if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
        // Show an interstitial ad with a proceed listener
        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
          @Override
          public void onAdProceed() {
            // Start the NameUserActivity
            startActivity(new Intent(PermissionActivity.this, NameUserActivity.class));
          }
        });
      } else {
        startActivity(new Intent(PermissionActivity.this, NameUserActivity.class));
      }
    });
  }

  @Override
  public void onDestroy() {
    if (nativeAd != null) {
      nativeAdLoader.destroy(nativeAd);
    }
    nativeAdLoader.destroy();
    super.onDestroy();
  }

  // Handle the result of the permission request
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result, CAMERA in the order requested, is checked before moving on.
    if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // The ad shows first only when the purchase check passes and the ad state is "0"
      if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
        // Show an interstitial ad with a proceed listener
        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
          @Override
          public void onAdProceed() {
            // Start the NameUserActivity
            startActivity(new Intent(PermissionActivity.this, NameUserActivity.class));
          }
        });
      } else {
        startActivity(new Intent(PermissionActivity.this, NameUserActivity.class));
      }
    }
  }
}
