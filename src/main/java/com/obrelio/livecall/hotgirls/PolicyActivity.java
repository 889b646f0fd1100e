/*
 * Shows the policy screen with a native ad and an accept button that opens a confirmation dialog.
 * onCreate makes and starts the ad loader, and each newly loaded ad replaces and frees the one
 * before it. onDestroy frees the last ad and then the loader.
 */
package com.obrelio.livecall.hotgirls;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import base.BaseActivity;

public class PolicyActivity extends BaseActivity {

  public FrameLayout nativeAdLayout;
  public MaxNativeAdLoader nativeAdLoader;
  /**
   * The ad now on screen, kept so it can be freed later; null until the first load succeeds.
   */
  public MaxAd nativeAd;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_policy);

    nativeAdLayout = findViewById(R.id.native_ad_layout);

    nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
    nativeAdLoader.loadAd();
    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
      @Override
      public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
        // Clean up any pre-existing native ad
        if (nativeAd != null) {
          // Frees the old ad before the field is overwritten, since after that no reference to it
          // is left.
          nativeAdLoader.destroy(nativeAd);
        }

        // Save ad for cleanup
        nativeAd = ad;

        // Add ad view to view
        nativeAdLayout.removeAllViews();
        // The frame is cleared first, so it holds only the latest ad view.
        nativeAdLayout.addView(maxNativeAdView);
      }

      // A failed load is ignored; the frame keeps whatever it showed before.
      @Override
      public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
      }

      @Override
      public void onNativeAdClicked(final MaxAd ad) {
      }
    });

    // Initialize the "accept" button with a click listener
    findViewById(R.id.accept).setOnClickListener(new PolicyAcceptListener(this));

  }

  @Override
  public void onDestroy() {
    if (nativeAd != null) {
      nativeAdLoader.destroy(nativeAd);
    }
    nativeAdLoader.destroy();
    super.onDestroy();
  }

  /**
   * Holds its own activity reference, which it uses as the dialog's context.
   */
  public class PolicyAcceptListener implements View.OnClickListener {

    public final PolicyActivity activity;

    public PolicyAcceptListener(PolicyActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      // When the "accept" button is clicked, open the confirmation dialog
      new ConfirmationDialog(activity, R.style.Testing, new ConfirmationDialog.Listener() {
      }).show();
    }
  }
}
