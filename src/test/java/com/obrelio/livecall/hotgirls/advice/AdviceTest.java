/*
 * Walks from MainActivity through four advice pages to RoomActivity by clicking one button per
 * page, checking that each page holds one view in native_ad_layout. step clicks, idles 200 ms for
 * delayed navigation, checks the started class, and builds the next page from that Intent so its
 * extras carry over. buildInterstitial first runs SplashActivity for three seconds so the shared
 * interstitial exists.
 */
package com.obrelio.livecall.hotgirls.advice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obrelio.livecall.hotgirls.MainActivity;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.SplashActivity;
import com.obrelio.livecall.hotgirls.activity.AdviceActivity;
import com.obrelio.livecall.hotgirls.room.RoomActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Advice pages: the longest chain from the home screen to RoomActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

  @Before
  public void buildInterstitial() {
    Robolectric.buildActivity(SplashActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
  }

  private static ActivityController<? extends Activity> step(Activity from, int button, Class<? extends Activity> to) {
    from.findViewById(button).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(to.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(to, intent).setup();
  }

  @Test
  public void homeLeadsThroughLongestChainToRoom() {
    ActivityController<? extends Activity> page = Robolectric.buildActivity(MainActivity.class).setup();
    // buttons[i] is clicked on the page reached so far and must lead to pages[i].
    int[] buttons = {R.id.card1, R.id.r1, R.id.r41, R.id.r4177};
    Class<?>[] pages = {AdviceActivity.class, Device1Activity.class, Device11Activity.class, Advice111Activity.class};
    for (int i = 0; i < buttons.length; i++) {
      page = step(page.get(), buttons[i], pages[i].asSubclass(Activity.class));
      assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.native_ad_layout)).getChildCount());
    }
    Activity room = step(page.get(), R.id.r4177u, RoomActivity.class).get();
    ViewGroup content = (ViewGroup) ((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("You are ready", ((TextView) content.getChildAt(0)).getText().toString());
    // The container is taken before the last advice page is destroyed, so the test can check
    // afterwards that it was emptied.
    ViewGroup ad = page.get().findViewById(R.id.native_ad_layout);
    page.pause().stop().destroy(); // the page releases its native ad
    assertEquals(0, ad.getChildCount());
  }
}
