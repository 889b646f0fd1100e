/*
 * Drives InAppActivity under Robolectric against BillingStore. Each test sets the store's
 * products, purchases and next purchase answer after resetStore clears it. A successful purchase
 * is checked by three results together: the store acknowledges it, PreferenceStore saves "1" as
 * the purchase, and the screen finishes. open and clickPremium idle the main looper after acting,
 * so queued billing answers have arrived before any assertion, and settle also waits for the
 * client's executor. The last two tests cover the interstitial: closing the screen shows the
 * loaded ad, while a saved purchase lets the splash and call screens go on and leaves the ad
 * unused.
 */
package com.obrelio.livecall.hotgirls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.ProxyBillingActivity;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.InterstitialAdListener;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.SplashActivity;
import com.obrelio.livecall.hotgirls.TearmActivity;

import app.ui.PreferenceStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The premium purchase on InAppActivity against the billing stand-in's store; a paid user skips the ads. */
@RunWith(RobolectricTestRunner.class)
public class InAppActivityTest {
  @Before
  public void resetStore() {
    // BillingStore is reached through static calls, so without this reset the products and
    // purchases from one test would carry into the next.
    BillingStore.reset();
  }

  @Test
  public void purchaseIsAcknowledgedAndSaved() throws Exception {
    BillingStore.addProduct("in_app", "inapp", "$1.99");
    // The answer the store gives to the coming purchase; OK leads to the success checks below.
    BillingStore.setNextPurchaseResult(BillingClient.BillingResponseCode.OK);
    InAppActivity activity = open();
    // The label shows the price added above, which means the product query had finished by the
    // time open idled the looper.
    assertEquals("$1.99", ((TextView) activity.findViewById(R.id.price)).getText().toString());

    clickPremium(activity);
    // Robolectric only records started activities, so the test takes the billing Intent and
    // creates ProxyBillingActivity from it by hand to play the purchase.
    Intent buy = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProxyBillingActivity.class.getName(), buy.getComponent().getClassName());
    Robolectric.buildActivity(ProxyBillingActivity.class, buy).create();
    settle(activity);

    assertTrue(BillingStore.isAcknowledged("in_app"));
    assertEquals("1", PreferenceStore.getInstance().getPurchase());
    assertEquals("Item Purchased", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void missingProductStoresNothing() {
    // No product was added, so the click finds nothing to buy: it must not start the billing
    // activity, save a purchase or close the screen.
    InAppActivity activity = open();
    clickPremium(activity);

    assertEquals("Purchase Item not Found", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
    // PreferenceStore reports no saved purchase as an empty string, not null.
    assertEquals("", PreferenceStore.getInstance().getPurchase());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void alreadyOwnedAtLaunchRestoresThePurchase() throws Exception {
    BillingStore.addProduct("in_app", "inapp", "$1.99");
    InAppActivity activity = open();
    assertEquals("", PreferenceStore.getInstance().getPurchase());
    // bought elsewhere after the screen opened: the buy intent answers ITEM_ALREADY_OWNED
    BillingStore.addPurchase("in_app", "inapp", false);
    clickPremium(activity);
    settle(activity);

    // No billing activity is started: the owned item is acknowledged and saved straight from the
    // click's answer.
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertTrue(BillingStore.isAcknowledged("in_app"));
    assertEquals("1", PreferenceStore.getInstance().getPurchase());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void closeShowsTheAdAndTheEndedConnectionIgnoresALateStoreAnswer() {
    BillingStore.addPurchase("in_app", "inapp", true);
    InterstitialAdController ads = InterstitialAdController.getInstance();
    // The interstitial is built and loaded here so the close button has a ready ad to show.
    ads.interstitialAd = new MaxInterstitialAd("unit", null);
    ads.interstitialAd.setListener(new InterstitialAdListener(ads));
    ads.interstitialAd.loadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // closed before the store's connection answer, which is still queued
    ActivityController<InAppActivity> screen = Robolectric.buildActivity(InAppActivity.class).create();
    screen.get().findViewById(R.id.close).performClick();
    // Not ready after the click means the ad was shown and spent.
    assertFalse(ads.interstitialAd.isReady());
    assertTrue(screen.get().isFinishing());
    // Destroying the screen before idling makes the queued connection answer arrive after the
    // screen has ended. No saved purchase and no toast show that the answer was ignored, even
    // though the store holds a purchase.
    screen.destroy();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("", PreferenceStore.getInstance().getPurchase());
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void paidUserGoesOnWithoutTheAd() {
    // Marks the user as paid by writing the same "1" that a completed purchase saves.
    PreferenceStore.getInstance().preferences.edit().putString("save_purchase", "1").apply();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Four seconds of looper time lets the splash's delayed work load the interstitial.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    InterstitialAdController ads = InterstitialAdController.getInstance();
    // The ad is ready before the clicks, so finding it still ready at the end shows that neither
    // screen used it.
    assertTrue(ads.interstitialAd.isReady());
    splash.findViewById(R.id.next).performClick();
    assertEquals(TearmActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    call.findViewById(R.id.diss).performClick();
    assertTrue(call.isFinishing());
    assertTrue(ads.interstitialAd.isReady());
  }

  private static InAppActivity open() {
    // setup takes the screen to resumed and visible, and the idle then delivers the billing
    // answers that were queued during setup.
    InAppActivity activity = Robolectric.buildActivity(InAppActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static void clickPremium(InAppActivity activity) {
    activity.findViewById(R.id.premium).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  // the acknowledgement runs on the client's executor and answers on the main looper
  private static void settle(InAppActivity activity) throws Exception {
    ((BillingClientImpl) activity.billingClient).q.submit(() -> null).get();
    shadowOf(Looper.getMainLooper()).idle();
  }
}
