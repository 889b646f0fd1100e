// Stand-in for the AppLovin MAX SDK's MaxInterstitialAd: every load succeeds, reported through a
// main-looper post; a shown ad reports displayed and then hidden (both posted) and must be loaded again.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private MaxAdListener listener;
  private MaxAd ad;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    handler.post(() -> {
      ad = new MaxAd() {
      };
      if (listener != null) {
        listener.onAdLoaded(ad);
      }
    });
  }

  public boolean isReady() {
    return ad != null;
  }

  public void showAd() {
    if (ad == null) {
      return;
    }
    final MaxAd shown = ad;
    ad = null;
    handler.post(() -> {
      if (listener != null) {
        listener.onAdDisplayed(shown);
      }
    });
    // This is reported as hidden at once; the SDK waits for the user to close the ad.
    handler.post(() -> {
      if (listener != null) {
        listener.onAdHidden(shown);
      }
    });
  }
}
