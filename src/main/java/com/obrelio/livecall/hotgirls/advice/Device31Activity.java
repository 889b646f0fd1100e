/*
 * Covers the screen with a loading dialog, fills a frame with one native ad, and sends a button
 * tap on to RoomActivity. The dialog is hidden by either the dismiss callback put on the shared
 * InterstitialAdController singleton or a three-second timer, whichever fires first; the other
 * calls dismiss again. The native ad stays in nativeAd until it is replaced or onDestroy releases
 * it along with the loader.
 */
package com.obrelio.livecall.hotgirls.advice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.room.RoomActivity;

import base.BaseActivity;

import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;

public class Device31Activity extends BaseActivity {

    public MaxNativeAdLoader adLoader;

    public FrameLayout adContainer;

    /**
     * Latest native ad, or null before any load finishes. It is kept so it can be destroyed on
     * replacement or in onDestroy.
     */
    public MaxAd nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device31);



        // Hide the loading dialog once the interstitial closes, or after three seconds at the latest.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Assigning the field replaces any listener set earlier on the singleton, so the next
        // interstitial dismissal closes this screen's dialog.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        };
        // A Handler with no Looper argument uses the main thread's Looper here, so the dismiss
        // runs on the UI thread 3000 ms later, whether or not the dialog is already gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);



        adContainer = findViewById(R.id.native_ad_layout);

        adLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", this);
        adLoader.loadAd();
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // The previous ad is destroyed before its reference is overwritten; otherwise
                    // onDestroy could no longer reach it to release it.
                    adLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // A failed load changes nothing: the frame stays empty at first, or keeps showing the
            // earlier ad.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });

        // The tap proceeds through the ad when isPurchased("") is true and adState equals "0";
        // otherwise at once.
        findViewById(R.id.r417798).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            // RoomActivity starts only once the controller calls back, so the
                            // controller decides the timing. This screen is not finished and
                            // remains on the back stack.
                            startActivity(new Intent(Device31Activity.this, RoomActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device31Activity.this, RoomActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }
        adLoader.destroy();
        super.onDestroy();
    }
}
