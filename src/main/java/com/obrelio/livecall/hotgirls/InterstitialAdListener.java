package com.obrelio.livecall.hotgirls;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

/**
 * Reacts to interstitial events: reloads after each show and retries failed loads with growing
 * delays.
 */
public class InterstitialAdListener implements MaxAdListener {

  // Reference to the ad manager
  public final InterstitialAdController adManager;

  // Constructor
  public InterstitialAdListener(InterstitialAdController adManager) {
    this.adManager = adManager;
  }

  // Ad was clicked
  @Override
  public void onAdClicked(final MaxAd ad) {

  }

  // Ad was hidden
  @Override
  public void onAdHidden(final MaxAd ad) {
    System.out.println("131423424_ onAdHidden");
    // A new ad is requested at once, so the next screen has one ready.
    adManager.interstitialAd.loadAd();
    // Proceeding waits 200 ms after the ad is hidden; with no proceed listener set, nothing
    // happens.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (adManager.proceedListener != null) {
          adManager.proceedListener.onAdProceed();
        }
      }
    }, 200);
  }

  // Ad failed to display
  @Override
  public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    System.out.println("131423424_ onAdDisplayFailed");
    // The next ad is requested, and the caller goes on as it would after the ad.
    adManager.interstitialAd.loadAd();
    if (adManager.proceedListener != null) {
      adManager.proceedListener.onAdProceed();
    }
  }

  // Ad is displayed
  @Override
  public void onAdDisplayed(final MaxAd ad) {
    System.out.println("131423424_ onAdDisplayed_");

  }

  // Ad loading failed: retry with an exponential delay of up to 64 seconds
  @Override
  public void onAdLoadFailed(final String adUnitId, final MaxError error) {
    System.out.println("131423424_ onAdLoadFailed");
    adManager.retryCount++;
    // Delay is 2^min(6, retryCount) seconds: 1st failure 2 s, 3rd 8 s, 6th and later 64 s.
    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adManager.retryCount)));
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        adManager.interstitialAd.loadAd();
      }
    }, delayMillis);
  }

  // Ad is loaded successfully
  @Override
  public void onAdLoaded(final MaxAd ad) {
    // Resetting the count makes the next failure wait 2 s again.
    adManager.retryCount = 0;
    System.out.println("131423424_ onAdLoaded");
    // A successful load only closes the waiting dialog; it never shows the ad.
    if (adManager.dismissListener != null) {
      adManager.dismissListener.onAdDismissed();
    }
  }
}
