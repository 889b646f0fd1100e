/*
 * Robolectric tests for the "hot" list (HotHotActivity) and the stories grid
 * (DataStoriesActivity), reached from the home screen's cards. Rows open InfoUserActivity or
 * StoriesActivity, and a block from a row, a profile or a story removes the entry from both the
 * on-screen list and its HotDbHelper table. The list's call icon opens InAppActivity until
 * BillingStore holds a purchase, and VideoCallActivity after that.
 */
package com.obrelio.livecall.hotgirls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obrelio.livecall.hotgirls.Screens.names;
import static com.obrelio.livecall.hotgirls.Screens.next;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStore;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.InterstitialAdListener;
import com.obrelio.livecall.hotgirls.MainActivity;
import com.obrelio.livecall.hotgirls.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import database.HotDbHelper;

/** The "hot" list with its profiles and call icon, and the stories grid, reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HotHotActivityTest {

  @Test
  public void rowOpensProfileAndBlockFromProfileRemovesRow() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    InterstitialAdController ads = InterstitialAdController.getInstance();
    ads.interstitialAd = new MaxInterstitialAd("unit", main);
    ads.interstitialAd.setListener(new InterstitialAdListener(ads));
    ads.interstitialAd.loadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // the loaded interstitial shows and hides; the list opens 200 ms later
    main.findViewById(R.id.card6).performClick();
    // The card tap starts nothing at once; 300 ms covers the 200 ms delay before the list opens.
    assertNull(shadowOf(main).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    HotHotActivity hot = next(main, HotHotActivity.class);
    RecyclerView list = hot.findViewById(R.id.rcl);
    assertEquals(Arrays.asList("Anna", "Bella", "Clara"), names(list).subList(0, 3));
    // The list holds 10 rows, and the first three come in seeded order.
    assertEquals(10, names(list).size());

    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rLcLICK).performClick();
    InfoUserActivity info = next(hot, InfoUserActivity.class);
    // The profile shows "name, age" and the country, the lt view is visible, and the native ad
    // layout holds exactly one child.
    assertEquals("Bella, 25", text(info.findViewById(R.id.name)));
    assertEquals("Italy", text(info.findViewById(R.id.country)));
    assertEquals(View.VISIBLE, info.findViewById(R.id.lt).getVisibility());
    assertEquals(1, ((ViewGroup) info.findViewById(R.id.native_ad_layout)).getChildCount());
    info.findViewById(R.id.report).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    assertTrue(info.isFinishing());
    // The list still on screen drops the blocked row without being reopened, and the "run" table
    // keeps 9 rows.
    assertEquals(Arrays.asList("Anna", "Clara"), names(list).subList(0, 2));
    assertEquals(9, names(list).size());
    assertEquals(9, new HotDbHelper(hot).readAll("run").size());
  }

  @Test
  public void reportIconBlocksRowFromTableAndList() {
    HotHotActivity hot = Robolectric.buildActivity(HotHotActivity.class).setup().get();
    RecyclerView list = hot.findViewById(R.id.rcl);
    List<String> names = names(list);
    list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.report).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    // The expected list is the earlier list with position 2 removed.
    names.remove(2);
    assertEquals(names, names(list));
    assertEquals(9, new HotDbHelper(hot).readAll("run").size());
  }

  @Test
  public void callIconOpensPurchaseUntilBoughtThenCall() {
    // The billing store is cleared before and after, so a purchase made here does not reach other
    // tests.
    BillingStore.reset();
    try {
      HotHotActivity hot = Robolectric.buildActivity(HotHotActivity.class).setup().get();
      RecyclerView list = hot.findViewById(R.id.rcl);
      names(list);
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoCall).performClick();
      // The purchase is added before InAppActivity is built, so that screen finds it and finishes
      // once the looper runs.
      BillingStore.addPurchase("in_app", "inapp", true);
      InAppActivity inApp = next(hot, InAppActivity.class);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(inApp.isFinishing());
      // The same icon now opens the call screen instead of the purchase screen.
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoCall).performClick();
      assertEquals(VideoCallActivity.class.getName(),
          shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
    } finally {
      BillingStore.reset();
    }
  }

  @Test
  public void storiesGridOpensStoryAndBlockRemovesEntry() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.card7).performClick();
    DataStoriesActivity grid = next(main, DataStoriesActivity.class);
    RecyclerView rv = grid.findViewById(R.id.mRecycleView);
    List<String> left = names(rv);
    // The stories grid lists 34 entries.
    assertEquals(34, left.size());
    rv.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.thumb).performClick();
    StoriesActivity story = next(grid, StoriesActivity.class);
    // remove(20) returns the tapped row's name and leaves the expected list after the block.
    assertEquals(left.remove(20), text(story.findViewById(R.id.name)));
    story.findViewById(R.id.reports).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    // only the stories grid's entry goes; the home grid keeps its 12
    assertEquals(left, names(rv));
    // The block leaves 33 rows in the "chat" table.
    assertEquals(33, new HotDbHelper(grid).readAll("chat").size());
    assertEquals(12, main.stories.size());
    assertEquals(12, new HotDbHelper(grid).readAll("story").size());
  }

  /**
   * Fails with a ClassCastException if the view is not a TextView.
   */
  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }
}
