/*
 * First screen of a chain: three buttons lead to Device11Activity, Device21Activity and
 * Device31Activity, and Device11Activity leads on to Advice111Activity and then RoomActivity. Each
 * button either shows an InterstitialAdController ad and navigates from its proceed callback, or
 * navigates at once. Meanwhile an AppLovin MAX native ad fills native_ad_layout, and a loading
 * dialog covers the screen until an interstitial dismissal or a three-second timer closes it.
 * onDestroy frees the native ad and then its loader.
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

public class Device1Activity extends BaseActivity {
    /**
     * Created in onCreate and destroyed in onDestroy; the listener set on it puts each loaded ad
     * into adContainer.
     */
    public MaxNativeAdLoader adLoader;
    /**
     * Holds the ad now shown, so that a newer ad or onDestroy can release it.
     */
    public MaxAd nativeAd;

    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device1);
        // The dialog is a local variable that the two closures below capture; it is never null, so
        // their null checks always pass.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The controller holds one dismissListener, so this assignment overrides any listener set
        // by an earlier screen, and a later screen will override this one.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }
        };
        // Safety timer: after 3000 ms the dialog closes even when no interstitial dismissal comes;
        // if the listener has already closed it, this call does nothing.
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
                    // The ad being replaced is destroyed through the loader first, so at most one
                    // ad stays alive.
                    adLoader.destroy(nativeAd);
                }

                // Save ad for cleanup.
                nativeAd = ad;

                // Add ad view to view.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // Load failures are ignored; the container keeps whatever it showed before.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

        // Each of the three buttons uses the same gate: the ad shows first only when both
        // checks pass.
        findViewById(R.id.r41).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This check and the adState comparison run again on every tap, so a change to
                // either value takes effect on the next tap.
                boolean isPurchased = PurchaseCheck.isPurchased("");
                if (isPurchased && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            // Device11Activity opens from onAdProceed, which means only after the
                            // controller calls back.
                            startActivity(new Intent(Device1Activity.this, Device11Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device1Activity.this, Device11Activity.class));
                }
            }
        });
        // Same gate as the first button; the target here is Device21Activity.
        findViewById(R.id.r42).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isPurchased = PurchaseCheck.isPurchased("");
                if (isPurchased && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(Device1Activity.this, Device21Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device1Activity.this, Device21Activity.class));
                }
            }
        });
        // Same gate as the first button; the target here is Device31Activity.
        findViewById(R.id.r43).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isPurchased = PurchaseCheck.isPurchased("");
                if (isPurchased && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(Device1Activity.this, Device31Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(Device1Activity.this, Device31Activity.class));
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Nothing is destroyed for the ad when no ad ever loaded, since nativeAd is still null.
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }

        // The loader is destroyed after its ad and before super.onDestroy runs.
        adLoader.destroy();
        super.onDestroy();
    }
}
