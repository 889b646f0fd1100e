package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import base.BaseActivity;

import app.ui.PreferenceStore;
import game.tictactoe.LoadingDialog;

/**
 * Collects the user's name, keeps it in preferences and moves on to AgeUserActivity.
 */
public class NameUserActivity extends BaseActivity {

  public EditText nameInput;
  public FrameLayout nativeAdLayout;
  public MaxNativeAdLoader nativeAdLoader;
  public MaxAd nativeAd;

  // Called when the activity is created
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_name_user);
    // Create and show a loading dialog
    final LoadingDialog loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    // Dismiss the loading dialog once the interstitial ad has loaded
    InterstitialAdController adManager = InterstitialAdController.getInstance();
    // dismissListener is one shared field on the controller; this replaces whatever an earlier
    // screen set.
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
    nameInput = findViewById(R.id.name);
    // Prefills the field with a name saved earlier; an empty saved value leaves it blank.
    if (!PreferenceStore.getInstance().preferences.getString("save_name", "").equals("")) {
      nameInput.setText("" + PreferenceStore.getInstance().preferences.getString("save_name", ""));
    }


    findViewById(R.id.accept).setOnClickListener(v -> {
      // A name made only of spaces counts as empty, but the untrimmed text is what gets saved.
      if (nameInput.getText().toString().trim().isEmpty()) {
        Toast.makeText(NameUserActivity.this, "Please enter your name!", Toast.LENGTH_SHORT).show();
      } else {
        // The name is saved before the ad check.
        PreferenceStore.getInstance().preferences.edit().putString("save_name", nameInput.getText().toString()).apply();
        // The ad shows first only when the purchase value is empty and the ad state is "0"
        if (PreferenceStore.getInstance().getPurchase().equals("") && MainApp.getInstance().adState.equals("0")) {
          // Show an interstitial ad with a proceed listener
          InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
            @Override
            public void onAdProceed() {
              // Start the AgeUserActivity
              startActivity(new Intent(NameUserActivity.this, AgeUserActivity.class));
            }
          });
        } else {
          startActivity(new Intent(NameUserActivity.this, AgeUserActivity.class));
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    // The loaded ad is destroyed before the loader itself, releasing both.
    if (nativeAd != null) {
      nativeAdLoader.destroy(nativeAd);
    }
    nativeAdLoader.destroy();
    super.onDestroy();
  }
}
