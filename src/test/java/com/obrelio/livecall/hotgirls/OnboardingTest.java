/*
 * Robolectric tests for the first-run path: from SplashActivity through the terms, policy,
 * permission, name, age and gender screens to MainActivity. Each following screen is built by
 * Screens.next from the intent the previous screen started. Several screens start the next one
 * only after a delay, so the test checks that nothing started yet and then advances the paused
 * main looper with idle. The last test feeds load failures to InterstitialAdListener and times the
 * retries that InterstitialAdController schedules.
 */
package com.obrelio.livecall.hotgirls;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obrelio.livecall.hotgirls.Screens.next;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import com.applovin.mediation.ads.MaxInterstitialAd;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Onboarding: the launcher path to the home screen, and the interstitial's retry delays. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

  /**
   * Moves the main looper's clock forward by ms and runs every task that falls due within that
   * time.
   */
  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void launcherLeadsThroughOnboardingToHome() {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gshgdv", 0);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    idle(3000); // the interstitial is built and loaded; its load closes the loading dialog
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    splash.findViewById(R.id.next).performClick();
    // Running only the tasks due now starts nothing; the terms screen starts after the 200 ms that
    // follow.
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(splash).getNextStartedActivity());
    idle(200);
    TearmActivity tearm = next(splash, TearmActivity.class);
    assertTrue(InterstitialAdController.getInstance().interstitialAd.isReady());
    tearm.findViewById(R.id.accept).performClick();
    idle(200);
    PolicyActivity policy = next(tearm, PolicyActivity.class);
    policy.findViewById(R.id.accept).performClick();
    // Accepting the policy opens a confirm dialog, and its confirm button starts the permission
    // screen with no delay.
    ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    PermissionActivity permission = next(policy, PermissionActivity.class);
    assertNull(shadowOf(permission).getNextStartedActivity());
    permission.findViewById(R.id.accept).performClick();
    String[] asked = {CAMERA, RECORD_AUDIO};
    assertArrayEquals(asked, shadowOf(permission).getLastRequestedPermission().requestedPermissions);
    // Robolectric records the permission request as a started ACTION_REQUEST_PERMISSIONS intent,
    // so that intent comes off the queue here.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(permission).getNextStartedActivity().getAction());
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    // Robolectric does not deliver the result on its own, so the test grants the permissions and
    // calls the callback with request code 100 and both grants.
    permission.onRequestPermissionsResult(100, asked,
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    idle(200);
    NameUserActivity name = next(permission, NameUserActivity.class);
    EditText nameInput = name.findViewById(R.id.name);
    // A name of only spaces counts as empty: it shows a toast, starts nothing and saves no name.
    nameInput.setText("  ");
    name.findViewById(R.id.accept).performClick();
    idle(200);
    assertEquals("Please enter your name!", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(name).getNextStartedActivity());
    nameInput.setText("Ann");
    name.findViewById(R.id.accept).performClick();
    idle(200);
    assertEquals("Ann", prefs.getString("save_name", ""));
    AgeUserActivity age = next(name, AgeUserActivity.class);
    // 17 is refused and save_age stays empty; 18 is the first value accepted, and it is stored as
    // "18".
    age.numberPicker.setValue(17);
    age.findViewById(R.id.accept).performClick();
    idle(200);
    assertEquals("Please select Age > 17", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(age).getNextStartedActivity());
    assertEquals("", prefs.getString("save_age", ""));
    age.numberPicker.setValue(18);
    age.findViewById(R.id.accept).performClick();
    idle(200);
    assertEquals("18", prefs.getString("save_age", ""));
    GenderUserActivity gender = next(age, GenderUserActivity.class);
    gender.findViewById(R.id.accept).performClick();
    next(gender, MainActivity.class);
    // A new name screen fills its field from the stored name.
    assertEquals("Ann", Robolectric.buildActivity(NameUserActivity.class).setup().get()
        .nameInput.getText().toString());
  }

  @Test
  public void splashLinksOpenTheBrowserAndRejectClosesTerms() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    splash.findViewById(R.id.term).performClick();
    Intent page = shadowOf(splash).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://app-site.example/terms", page.getDataString());
    splash.findViewById(R.id.privacy).performClick();
    page = shadowOf(splash).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://app-site.example/privacy", page.getDataString());
    TearmActivity tearm = Robolectric.buildActivity(TearmActivity.class).setup().get();
    tearm.findViewById(R.id.reject).performClick();
    assertTrue(tearm.isFinishing());
  }

  @Test
  public void aShowThatFailsStillLeavesTheSplash() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    idle(3000);
    splash.findViewById(R.id.next).performClick();
    // A failed show must still move on, and here the terms screen starts without the 200 ms wait.
    new InterstitialAdListener(InterstitialAdController.getInstance()).onAdDisplayFailed(null, null);
    next(splash, TearmActivity.class);
  }

  @Test
  public void failedLoadsRetryAfterDoublingDelaysUpTo64Seconds() {
    InterstitialAdController controller = InterstitialAdController.getInstance();
    // Zeroes the count on the shared controller so the first failure waits 2 s.
    controller.retryCount = 0;
    controller.interstitialAd = new MaxInterstitialAd("id", null);
    InterstitialAdListener listener = new InterstitialAdListener(controller);
    controller.interstitialAd.setListener(listener);
    long start = SystemClock.uptimeMillis();
    List<Long> loads = new ArrayList<>();
    // Each scheduled retry is observed through dismissListener, which records its time from start.
    controller.dismissListener = () -> loads.add(SystemClock.uptimeMillis() - start);
    for (int i = 0; i < 7; i++) {
      listener.onAdLoadFailed("id", null);
    }
    idle(64_000);
    assertEquals(Arrays.asList(2000L, 4000L, 8000L, 16000L, 32000L, 64000L, 64000L), loads);
    // the successful reloads reset the count: the next failure waits 2 s again
    listener.onAdLoadFailed("id", null);
    // After 1999 ms the retry has not run; one more millisecond runs it at exactly 2000 ms.
    idle(1999);
    assertEquals(7, loads.size());
    idle(1);
    assertEquals(8, loads.size());
  }
}
