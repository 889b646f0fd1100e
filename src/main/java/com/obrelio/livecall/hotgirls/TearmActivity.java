package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;

/**
 * Terms screen: accept leads to PolicyActivity, reject closes this screen.
 */
public class TearmActivity extends BaseActivity {


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tearm);
    // Initialize and show the loading dialog
    final LoadingDialog loadingDialog = new LoadingDialog(this);
    loadingDialog.show();

    // Dismiss the loading dialog once the interstitial ad has loaded
    InterstitialAdController adManager = InterstitialAdController.getInstance();
    // Overwrites the shared dismiss callback so an ad load closes this screen's dialog.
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
    // Initialize the "accept" button with a click listener
    findViewById(R.id.accept).setOnClickListener(view -> {
      // The ad shows first only when the purchase check passes and the ad state is "0"
      if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
        // Show an interstitial ad with a proceed listener
        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
          @Override
          public void onAdProceed() {
            // Proceed to the PolicyActivity
            startActivity(new Intent(TearmActivity.this, PolicyActivity.class));
          }
        });
      } else {
        startActivity(new Intent(TearmActivity.this, PolicyActivity.class));
      }
    });

    // Initialize the "reject" button with a click listener
    findViewById(R.id.reject).setOnClickListener(view -> {
      // Finish the current activity
      finish();
    });
  }
}
