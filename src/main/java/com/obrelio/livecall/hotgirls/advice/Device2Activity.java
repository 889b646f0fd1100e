/*
 * Covers the screen with a loading dialog, fills a frame with one native ad, and gives two buttons
 * that both lead to RoomActivity. The dialog is hidden by either the dismiss callback installed on
 * the shared InterstitialAdController singleton or a three-second timer, whichever comes first;
 * the later one calls dismiss again. The native ad is kept in nativeAd until it is replaced or
 * onDestroy releases it along with the loader.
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

public class Device2Activity extends BaseActivity {

    public MaxNativeAdLoader adLoader;

    public FrameLayout adContainer;

    /**
     * Most recently loaded native ad, or null before the first load. It is kept so it can be
     * destroyed when replaced or in onDestroy.
     */
    public MaxAd nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device2);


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
        // A Handler built without a Looper uses the main thread's Looper here, so the dismiss runs
        // on the UI thread after 3000 ms, even if the dialog is already closed.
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
                    // The old ad is destroyed before nativeAd is overwritten; afterwards nothing
                    // would refer to it and onDestroy could not release it.
                    adLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // A failed load leaves the frame as it was: empty at first, otherwise still showing
            // the previous ad.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });

        // The ad shows first when isPurchased("") is true and adState equals "0"; otherwise the
        // tap navigates at once.
        findViewById(R.id.r411).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            // Navigation waits for the controller's callback, so the controller
                            // decides when RoomActivity starts. This screen stays on the back
                            // stack.
                            startActivity(new Intent(Device2Activity.this, RoomActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device2Activity.this, RoomActivity.class));
                }
            }
        });

        // This handler uses the same condition and target as the r411 handler, so either button
        // ends in RoomActivity and the two differ only in which view is tapped.
        findViewById(R.id.r421).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(Device2Activity.this, RoomActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device2Activity.this, RoomActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }
        // Any loaded ad is released first, then the loader itself, and both happen before
        // super.onDestroy.
        adLoader.destroy();
        super.onDestroy();
    }
}
