/*
 * Screen with a native ad slot and four rows that each open a Device screen. On creation it shows
 * a loading dialog that closes on interstitial dismissal or after three seconds, whichever comes
 * first. It also starts loading a native ad into the container. Each row goes through the shared
 * interstitial controller when the purchase check passes and adState is "0"; otherwise it opens
 * its screen directly. onDestroy releases the held native ad and then the loader.
 */
package com.obrelio.livecall.hotgirls.activity;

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
import com.obrelio.livecall.hotgirls.advice.Device1Activity;
import com.obrelio.livecall.hotgirls.advice.Device21Activity;
import com.obrelio.livecall.hotgirls.advice.Device2Activity;
import com.obrelio.livecall.hotgirls.advice.Device31Activity;
import base.BaseActivity;
import app.ui.PurchaseCheck;
import game.tictactoe.LoadingDialog;

public class AdviceActivity extends BaseActivity {

    public FrameLayout adContainer;
    /**
     * Created in onCreate and used again in onDestroy, so teardown relies on onCreate having run.
     */
    public MaxNativeAdLoader nativeAdLoader;
    /**
     * Latest loaded native ad, kept so it can be destroyed when it is replaced or when the screen
     * ends.
     */
    public MaxAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_advice);

        // show a loading dialog, closed when the ad is dismissed or after 3 seconds
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Overwrites the controller's shared dismiss listener, so the screen created most recently
        // owns it; this callback captures this screen's loading dialog.
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                // This and the timer may both dismiss the dialog; whichever runs first closes it,
                // and a second dismiss of a closed dialog does nothing.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };

        // The no-argument Handler binds to the current thread's looper, here the main thread,
        // since onCreate runs on it; 3000 ms is the fallback close time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        adContainer = findViewById(R.id.native_ad_layout);

        nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
        nativeAdLoader.loadAd();
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // Cleanup if an ad is already loaded
                if (nativeAd != null) {
                    // Destroy the previous ad before the reference is replaced; after that it
                    // could no longer be released.
                    nativeAdLoader.destroy(nativeAd);
                }

                // Save ad for cleanup
                nativeAd = ad;

                // Clearing first keeps exactly one ad view in the container.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            // Load failures and clicks are ignored; the container keeps what it showed before, or
            // stays empty.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });

        findViewById(R.id.r1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this check fails the target screen opens at once, without the ad.
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            // Called at once by showAdOrProceed when the ad was not ready;
                            // otherwise it stays stored on the controller.
                            startActivity(new Intent(AdviceActivity.this, Device1Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(AdviceActivity.this, Device1Activity.class));
                }
            }
        });

        // Same gating as r1, opening Device2Activity; r3 opens Device31Activity and r4 opens
        // Device21Activity, so row order and class number differ.
        findViewById(R.id.r2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold for the ad path; for example adState "1" goes straight
                // to startActivity.
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(AdviceActivity.this, Device2Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(AdviceActivity.this, Device2Activity.class));
                }
            }
        });

        findViewById(R.id.r3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(AdviceActivity.this, Device31Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(AdviceActivity.this, Device31Activity.class));
                }
            }
        });

        findViewById(R.id.r4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PurchaseCheck.isPurchased("") && MainApp.getInstance().adState.equals("0")) {
                    InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                        @Override
                        public void onAdProceed() {
                            startActivity(new Intent(AdviceActivity.this, Device21Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(AdviceActivity.this, Device21Activity.class));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The held ad is released before the loader itself, the same order used when a new ad
        // replaces an old one.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }
}
