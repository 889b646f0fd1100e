/*
 * Process-wide holder for one interstitial ad. It either shows the ad or, when the ad is not
 * ready, asks for a reload and lets the caller continue at once.
 */
package com.obrelio.livecall.hotgirls;

import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdController {
    public static InterstitialAdController instance;
    public MaxInterstitialAd interstitialAd;
    public AdProceedListener proceedListener;
    public AdDismissListener dismissListener;

    public int retryCount;

    /**
     * Lazily creates the single shared instance on first call; there is no locking around the null
     * check.
     */
    public static InterstitialAdController getInstance() {
        if (instance == null) {
            instance = new InterstitialAdController();
        }
        return instance;
    }

    public void showAdOrProceed(AdProceedListener proceedListener) {
        // Stored on the shared instance, so each call replaces the listener left by the previous
        // caller.
        this.proceedListener = proceedListener;
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            // Show next screen and load the ad again
            interstitialAd.loadAd();
            proceedListener.onAdProceed();
        }
    }

    public interface AdProceedListener {
        void onAdProceed();
    }

    public interface AdDismissListener {
        void onAdDismissed();
    }
}
