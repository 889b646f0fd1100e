// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: every load succeeds, handing the listener
// (read when the main-looper post runs) a new MaxNativeAdView placeholder; destroy() ends all callbacks.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;

import java.util.HashMap;
import java.util.Map;

public class MaxNativeAdLoader {
  public final Context context;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<MaxAd, MaxNativeAdView> views = new HashMap<>();
  private MaxNativeAdListener listener;
  private boolean destroyed;

  public MaxNativeAdLoader(String adUnitId, Context context) {
    this.context = context;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    // The load always succeeds; the SDK can report onNativeAdLoadFailed.
    handler.post(() -> {
      if (destroyed || listener == null) {
        return;
      }
      MaxAd ad = new MaxAd() {
      };
      MaxNativeAdView view = new MaxNativeAdView(context);
      views.put(ad, view);
      listener.onNativeAdLoaded(view, ad);
    });
  }

  // Releases one ad: its view leaves the screen.
  public void destroy(MaxAd ad) {
    MaxNativeAdView view = views.remove(ad);
    if (view != null && view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
  }

  public void destroy() {
    destroyed = true;
    handler.removeCallbacksAndMessages(null);
    listener = null;
  }
}
