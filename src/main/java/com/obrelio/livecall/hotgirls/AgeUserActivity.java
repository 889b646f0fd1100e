/*
 * Collects the user's age on a number picker, saves it in preferences under "save_age" and then
 * opens GenderUserActivity, sometimes after an interstitial ad. onCreate shows a loading dialog
 * that closes when the shared InterstitialAdController reports an ad dismissal or after 3000 ms,
 * whichever comes first. A native ad loads into a frame layout at the same time. The loaded ad is
 * kept in a field so that a newer ad, or onDestroy, can release it through the same loader.
 */
package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.shawnlin.numberpicker.NumberPicker;

import base.BaseActivity;
import game.tictactoe.LoadingDialog;
import app.ui.PreferenceStore;

public class AgeUserActivity extends BaseActivity {

    public NumberPicker numberPicker;
    public FrameLayout adContainer;
    public MaxNativeAdLoader adLoader;
    /**
     * Most recently shown native ad; null until the first load succeeds, and destroyed before it
     * is replaced or when the activity ends.
     */
    public MaxAd nativeAd;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_user);
        numberPicker = findViewById(R.id.number_picker);

        // Loading dialog, closed by the ad controller or after three seconds
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Set up ad dismiss listener to dismiss loading dialog
        InterstitialAdController.getInstance().dismissListener = new InterstitialAdController.AdDismissListener() {
            @Override
            public void onAdDismissed() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        };
        
        // Fallback that closes the dialog after 3000 ms even if no ad is dismissed; if both paths
        // fire, dismiss is simply called a second time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        }, 3000);

        // Initialize ads
        adContainer = findViewById(R.id.native_ad_layout);

        adLoader = new MaxNativeAdLoader("YOUR_AD_UNIT_ID", this);
        adLoader.loadAd();
        adLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                // Releasing the previous ad before keeping the new one means the field holds at
                // most one loaded ad at a time.
                if (nativeAd != null) {
                    adLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {}
            @Override
            public void onNativeAdClicked(final MaxAd ad) {}
        });

        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values below 18 show a toast, and nothing is saved or opened; for example, 17
                // shows the message, while 18 is saved as "18" and the flow continues.
                if (numberPicker.getValue() < 18) {
                    Toast.makeText(AgeUserActivity.this, "Please select Age > 17", Toast.LENGTH_SHORT).show();
                }else {
                    PreferenceStore.getInstance().preferences.edit()
                            .putString("save_age", String.valueOf(numberPicker.getValue()))
                            .apply();
                    // Moves on to GenderUserActivity, through the ad when no purchase is recorded
                    // and adState is "0".
                    if (PreferenceStore.getInstance().getPurchase().equals("") && MainApp.getInstance().adState.equals("0")) {
                        InterstitialAdController.getInstance().showAdOrProceed(new InterstitialAdController.AdProceedListener() {
                            @Override
                            public void onAdProceed() {
                                Intent intent = new Intent(AgeUserActivity.this, GenderUserActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(AgeUserActivity.this, GenderUserActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

    }
    
    @Override
    public void onDestroy() {
        // Clean up resources
        if (nativeAd != null) {
            adLoader.destroy(nativeAd);
        }
        // The loader is destroyed after the held ad, because releasing that ad goes through the
        // same loader.
        adLoader.destroy();
        
        super.onDestroy();
    }
}
