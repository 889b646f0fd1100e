/*
 * Screen that shows an AppLovin MAX native ad under a loading dialog and moves on to RoomActivity
 * when its button is tapped. The dialog closes when the shared InterstitialAdController reports an
 * ad dismissal or after three seconds, whichever comes first. The button handler either shows an
 * interstitial and opens RoomActivity from its proceed callback, or opens RoomActivity at once.
 * onDestroy releases the last native ad and then the loader.
 */
package com.obrelio.livecall.hotgirls.advice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.room.RoomActivity;

import app.ui.PurchaseCheck;
import base.BaseActivity;
import game.tictactoe.LoadingDialog;

public class Advice111Activity extends BaseActivity {
    /**
     * Created in onCreate and destroyed in onDestroy; its listener fills adContainer each time an
     * ad loads.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * The ad on screen; kept so it can be destroyed when a newer ad replaces it or when the
     * activity ends.
     */
    public MaxAd nativeAd;

    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advice111);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // dismissListener is one field on the controller singleton, so a later assignment, from
        // this or another screen, replaces it; the dialog of an earlier screen is then closed only
        // by its timer.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        };
        // Fallback that closes the dialog after 3000 ms when no dismissal arrives; the no-argument
        // Handler posts to the looper of the thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        adContainer = findViewById(R.id.native_ad_layout);

        adLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
        adLoader.loadAd();
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeAd != null) {
                    // Each new load releases the previous ad through the loader before the
                    // reference is overwritten, so only one ad is held at a time.
                    adLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // On failure nothing changes: the container keeps the layout's own content or the last
            // ad shown.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        // Navigation goes through the ad when both checks pass; otherwise straight on.
        findViewById(R.id.r4177u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isPurchased = PurchaseCheck.isPurchased("");
                if (isPurchased && MainApp.getInstance().adState.equals("0")) {
                    // On this path RoomActivity opens from onAdProceed, so it starts only when the
                    // controller calls that listener.
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(Advice111Activity.this, RoomActivity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Advice111Activity.this, RoomActivity.class));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // nativeAd stays null when no ad ever loaded; then only the loader is destroyed.
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }

        // The held ad is released first and the loader second, both before super.onDestroy.
        adLoader.destroy();
        super.onDestroy();
    }
}
