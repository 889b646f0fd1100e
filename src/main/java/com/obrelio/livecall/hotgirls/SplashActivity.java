package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.applovin.mediation.ads.MaxInterstitialAd;

import base.BaseActivity;

import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;

/**
 * First screen: builds the shared interstitial ad and leads to TearmActivity.
 */
public class SplashActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // Create and show a loading dialog
    final LoadingDialog loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    // Add a delay before loading the ad
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Create the interstitial ad, attach its listener and start loading it
        InterstitialAdController interstitialAdController = InterstitialAdController.getInstance();

        // The ad is tied to this activity as its context and kept on the shared controller for
        // later screens.
        interstitialAdController.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", SplashActivity.this);
        // The listener drives reloading and retry with backoff after every show or failure.
        interstitialAdController.interstitialAd.setListener(new InterstitialAdListener(interstitialAdController));
        interstitialAdController.interstitialAd.loadAd();

        // Dismiss the loading dialog once the interstitial ad has loaded
        interstitialAdController.dismissListener = new InterstitialAdController.AdDismissListener() {
          @Override
          public void onAdDismissed() {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
          }
        };

        // Dismiss the loading dialog after 7 seconds
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (loadingDialog != null) {
              loadingDialog.dismiss();
            }
          }
        }, 7000);
      }
    }, 3000);
    // Set a click listener for the "next" button
    findViewById(R.id.next).setOnClickListener(v -> {
      // The ad shows first only when the purchase check passes and the ad state is "0"
      if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
        // Show an interstitial ad with a listener
        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
          @Override
          public void onAdProceed() {
            // Navigate to the TearmActivity
            startActivity(new Intent(SplashActivity.this, TearmActivity.class));
          }
        });
      } else {
        startActivity(new Intent(SplashActivity.this, TearmActivity.class));
      }
    });
    // Set click listeners for various buttons
    findViewById(R.id.term).setOnClickListener(v -> {
      // Failure to open the page, such as having no browser, is caught so the tap cannot crash the
      // screen.
      try {
        // Open a webpage for the terms
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/terms"));
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    findViewById(R.id.privacy).setOnClickListener(v -> {
      try {
        // Open a webpage for the privacy policy
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy"));
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }
}
