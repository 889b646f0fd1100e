/*
 * Robolectric tests for the home screen. A fresh MainActivity first shows a policy dialog and then
 * a rating dialog, and both write to the shared preferences file. The test then reads the
 * two-column grid through Screens.names and taps a row with tapRow, which returns the intent the
 * tap started. The story screen is built from that intent under its own ActivityController, so the
 * test can drive its video timing and its lifecycle. Blocking, whether from the story screen or
 * from a row's report dialog, removes the row from the same grid that main still holds.
 */
package com.obrelio.livecall.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.obrelio.livecall.hotgirls.Screens.names;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrelio.livecall.hotgirls.activity.StoriesActivity;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Home screen: seeded grid, policy and rating, a story opened and blocked, the OptionsDialog gate. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void gridOpensStoryAndBlockFromStoryRemovesIt() throws Exception {
    // setup() runs create, start and resume, so the policy dialog is already showing when the next
    // lines read it.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gshgdv", 0);
    assertEquals("1", prefs.getString("save_data", ""));
    Dialog policy = ShadowDialog.getLatestDialog();
    // Accepting the policy is what brings up the rating dialog, so getLatestDialog must be called
    // after this click to get the rating dialog rather than the policy one.
    policy.findViewById(R.id.agress).performClick();
    Dialog rating = ShadowDialog.getLatestDialog();
    assertFalse(policy.isShowing());
    ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
    rating.findViewById(R.id.rate).performClick();
    // The float rating is stored as text, so a rating of 4 reads back as "4.0".
    assertEquals("4.0", prefs.getString("save_rating", ""));
    assertFalse(rating.isShowing());

    RecyclerView grid = main.findViewById(R.id.mRecycleView);
    List<String> names = names(grid);
    assertEquals(12, names.size());
    assertEquals("Clara", names.get(2));
    assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    // The position travels as a String extra, so row 2 arrives as "2" and not as an int.
    Intent intent = tapRow(main, grid, 2);
    assertEquals(StoriesActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("2", intent.getStringExtra("position"));

    // The controller is kept so that the same story can later be paused, stopped and destroyed.
    ActivityController<StoriesActivity> opened = Robolectric.buildActivity(StoriesActivity.class, intent).setup();
    StoriesActivity story = opened.get();
    assertEquals("Clara", ((TextView) story.findViewById(R.id.name)).getText().toString());
    assertEquals("Brazil", ((TextView) story.findViewById(R.id.country)).getText().toString());
    VideoView video = story.findViewById(R.id.videoview);
    // The video is set only after a delay: at 4900 ms there is still no URI, and the extra 200 ms
    // (5100 ms in total) brings the intent's "video" extra onto the VideoView.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
    assertNull(shadowOf(video).getVideoURIString());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(intent.getStringExtra("video"), shadowOf(video).getVideoURIString());
    // Registers a 15000 ms duration for the data source "clip", so a player set to "clip" reports
    // that duration and the progress bar takes 15000 as its max.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(15000, 0));
    MediaPlayer player = new MediaPlayer();
    player.setDataSource("clip");
    // Snapshot of the live threads taken before onPrepared, so the java.util.Timer thread that
    // onPrepared starts can be picked out afterwards as the new thread named "Timer-".
    Set<Thread> running = Thread.getAllStackTraces().keySet();
    shadowOf(video).getOnPreparedListener().onPrepared(player);
    assertEquals(15000, ((ProgressBar) story.findViewById(R.id.progressBar)).getMax());
    Thread timer = Thread.getAllStackTraces().keySet().stream()
        .filter(t -> !running.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();

    story.findViewById(R.id.reports).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    // Runs the work posted by the block click before the test checks that the story is finishing.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(story.isFinishing());
    opened.pause().stop().destroy();
    timer.join(2000);
    assertFalse(timer.isAlive()); // the progress timer ends with the screen
    assertEquals("User has been blocked!", ShadowToast.getTextOfLatestToast());
    // names() idles and lays the grid out again, so the list is read after the block has taken
    // effect: 12 rows become 11.
    names = names(grid);
    assertEquals(11, names.size());
    assertFalse(names.contains("Clara"));
  }

  @Test
  public void optionsDialogGatesStoriesOnceRegisteredUntilDownload() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gshgdv", 0);
    // The store link is built from userLabel, which is why the expected link ends with this id.
    MainApp.getInstance().userLabel = "com.example.other";
    InterstitialAdController ads = InterstitialAdController.getInstance();
    // left unloaded, so Back on the story proceeds at once
    ads.interstitialAd = new MaxInterstitialAd("unit", main);
    ads.interstitialAd.setListener(new InterstitialAdListener(ads));
    RecyclerView grid = main.findViewById(R.id.mRecycleView);
    // Lays the grid out first; without bound view holders, findViewHolderForAdapterPosition in
    // tapRow would return null.
    names(grid);
    ActivityController<StoriesActivity> left =
        Robolectric.buildActivity(StoriesActivity.class, tapRow(main, grid, 0)).setup();
    StoriesActivity story = left.get();
    // Back on the first story records save_register = "1" and finishes the story.
    story.onBackPressed();
    assertEquals("1", prefs.getString("save_register", ""));
    assertTrue(story.isFinishing());
    left.pause().stop().destroy();
    // Even 5 s after destroy the video URI stays unset, so the delayed video start does not run
    // once the screen is gone.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(shadowOf((VideoView) story.findViewById(R.id.videoview)).getVideoURIString());

    // Once registered, a tap starts no activity, so tapRow returns null and an OptionsDialog shows
    // instead.
    assertNull(tapRow(main, grid, 1));
    Dialog options = ShadowDialog.getLatestDialog();
    assertTrue(options instanceof OptionsDialog && options.isShowing());
    options.findViewById(R.id.download).performClick();
    assertEquals("1", prefs.getString("save_download", ""));
    Intent store = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.example.other", store.getDataString());
    // After the download click the same tap opens a story again, so the gate stays shut only until
    // the download.
    assertEquals(StoriesActivity.class.getName(), tapRow(main, grid, 1).getComponent().getClassName());
  }

  @Test
  public void reportIconOnGridRowCancelsReportsOrBlocks() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView grid = main.findViewById(R.id.mRecycleView);
    // Keeps the row's name so the test can check later that the block removed exactly this row.
    String bella = names(grid).get(1);
    ReportDialog report = report(grid, 1);
    report.findViewById(R.id.cancel).performClick();
    assertFalse(report.isShowing());
    report = report(grid, 1);
    report.findViewById(R.id.report).performClick();
    // Choosing "report" only reveals reportContent; picking a reason closes the dialog with a
    // toast and leaves all 12 rows.
    assertEquals(View.VISIBLE, report.reportContent.getVisibility());
    report.findViewById(R.id.money).performClick();
    assertFalse(report.isShowing());
    assertEquals("We will review your report in 24 hours and remove offending content after confirmed",
        ShadowToast.getTextOfLatestToast());
    assertEquals(12, names(grid).size());

    report(grid, 1).findViewById(R.id.block).performClick();
    List<String> names = names(grid);
    assertEquals(11, names.size());
    assertFalse(names.contains(bella));
    // storyStore reloads 11 entries, so the block is stored and not only removed from the adapter.
    assertEquals(11, main.storyStore.load().size());
  }

  /**
   * Needs the row laid out, which names() does. The cast fails if the latest dialog is not a
   * ReportDialog.
   */
  private static ReportDialog report(RecyclerView grid, int position) {
    grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.report).performClick();
    ReportDialog dialog = (ReportDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /**
   * getNextStartedActivity removes the intent it returns, so each call sees only what this tap
   * started, or null when nothing started.
   */
  private static Intent tapRow(MainActivity main, RecyclerView grid, int position) {
    grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumb).performClick();
    return shadowOf(main).getNextStartedActivity();
  }

}
