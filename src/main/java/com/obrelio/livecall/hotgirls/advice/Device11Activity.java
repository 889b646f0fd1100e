/*
 * Screen that shows an AppLovin MAX native ad under a loading dialog, with a button leading to
 * Advice111Activity, possibly after an interstitial. The dialog is closed by the shared
 * InterstitialAdController's dismiss callback or by a three-second timer, whichever fires first.
 * Each loaded native ad replaces the one before it in adContainer, and the replaced ad is
 * destroyed. onDestroy frees the last ad and then the loader.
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

import app.ui.PurchaseCheck;
import base.BaseActivity;
import game.tictactoe.LoadingDialog;

public class Device11Activity extends BaseActivity {
    /**
     * Lives from onCreate to onDestroy and delivers loaded ads to the listener set below.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * The ad currently shown, or null until the first load succeeds; used for cleanup.
     */
    public MaxAd nativeAd;

    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device11);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // This replaces whatever dismissListener the singleton held, so only the most recent
        // assignment reacts to a dismissal.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        };
        // Closes the dialog after 3000 ms when no interstitial dismissal arrives; dismissing a
        // dialog that is already closed has no effect.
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
                    // The older ad is destroyed before nativeAd is overwritten, so the reference
                    // to it is not lost while it is still live.
                    adLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // A failed load leaves adContainer as it was, whether that is the layout's content or
            // an earlier ad.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        // Taps go through the ad when both checks hold; otherwise straight on.
        findViewById(R.id.r4177).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isPurchased = PurchaseCheck.isPurchased("");
                if (isPurchased && MainApp.getInstance().adState.equals("0")) {
                    // On the interstitial path Advice111Activity opens only from onAdProceed, when
                    // the controller calls it.
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(Device11Activity.this, Advice111Activity.class));
                        }
                    });
                } else {
                    // When the purchase check is false or adState is not "0", the next screen
                    // opens at once, with no ad.
                    startActivity(new Intent(Device11Activity.this, Advice111Activity.class));
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // nativeAd is null when no ad ever loaded, and then only the loader is destroyed.
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }

        // The loader is destroyed after the ad it produced and before super.onDestroy.
        adLoader.destroy();
        super.onDestroy();
    }
}
