/*
 * Exercises the call screens under Robolectric: VideoCallActivity's random call, the
 * HotGrilsVideoCallActivity grid, LiveChatsActivity opened from a grid row, and the measuring of
 * the camera preview. Tests that end a call through the ad first load the shared interstitial with
 * readyAd. They then expect the screen to finish only after 200 ms of looper time, not on the
 * first idle. A hang-up or the end of a clip is expected to save "1" as the coins in
 * PreferenceStore. Listeners that real playback or a real surface would fire are taken from the
 * Robolectric shadows and called by hand.
 */
package com.obrelio.livecall.hotgirls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.ui.PreferenceStore;
import app.ui.SwitchHolder;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.InterstitialAdListener;
import com.obrelio.livecall.hotgirls.R;
import java.time.Duration;
import model.HotGirl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The random call, the video-call grid, the live chat and the camera preview's size. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallsTest {
  /**
   * The raw resource URI that both screens are expected to play; the grid passes it on as the
   * urlVideo extra.
   */
  private static final String CLIP = "android.resource://com.obrelio.livecall.hotgirls/raw/clip";

  @Test
  public void randomCallShowsLiveEntryAndHangUpFinishesThroughAd() {
    VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    readyAd(call);
    // Name and country are joined so that both must match the same entry. subList(1, 99) checks
    // entries 1 through 98, so a pick of entry 0 or entry 99 would fail.
    String shown = text(call, R.id.name) + "/" + text(call, R.id.country);
    boolean listed = false;
    for (HotGirl g : SwitchHolder.parseLiveList().subList(1, 99)) {
      listed |= shown.equals(g.name + "/" + g.country);
    }
    assertTrue(shown, listed);
    assertEquals(CLIP, shadowOf(call.videoView).getVideoURIString());
    // Running the prepared listener is expected to set both channels to 0.2.
    assertEquals(0.2f, prepare(call.videoView), 0f);

    call.findViewById(R.id.diss).performClick();
    // The coin is saved at the click itself, before any looper idle.
    assertEquals("1", PreferenceStore.getInstance().getCoins());
    shadowOf(Looper.getMainLooper()).idle();
    // The first idle runs only the work that is due now, so the finish is still pending; 200 ms
    // more lets the delayed close run.
    assertFalse(call.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(call.isFinishing());
  }

  @Test
  public void gridRowOpensLiveChatWhoseClipEndRecordsCoinsAndCloses() {
    HotGrilsVideoCallActivity grid = Robolectric.buildActivity(HotGrilsVideoCallActivity.class).setup().get();
    // The grid shows 30 rows, although the block test's counts imply the repository starts with 34
    // entries (33 after one block). Once blocks bring it down to 29, every entry is shown.
    assertEquals(30, grid.gridAdapter.getItemCount());
    Intent intent = tapRow(grid, 1);
    assertEquals(LiveChatsActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("Bella", intent.getStringExtra("name"));
    assertEquals("file:///android_asset/people/p2.png", intent.getStringExtra("urlImage"));
    assertEquals(CLIP, intent.getStringExtra("urlVideo"));
    // The row position travels as a String extra, not an int.
    assertEquals("1", intent.getStringExtra("position"));

    LiveChatsActivity chat = Robolectric.buildActivity(LiveChatsActivity.class, intent).setup().get();
    readyAd(chat);
    assertEquals("Bella", text(chat, R.id.name));
    assertEquals(0.2f, prepare(chat.videoView), 0f);
    // The loading layout is hidden once the clip is prepared.
    assertEquals(View.GONE, chat.loadingLayout.getVisibility());
    // Calling the completion listener by hand plays the end of the clip.
    shadowOf(chat.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
    assertEquals("1", PreferenceStore.getInstance().getCoins());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(chat.isFinishing());
  }

  @Test
  public void blockFromLiveChatOrReportIconRemovesTheGridRow() {
    HotGrilsVideoCallActivity grid = Robolectric.buildActivity(HotGrilsVideoCallActivity.class).setup().get();
    // The id is taken before the block, because afterwards position 2 holds a different entry.
    int blocked = grid.videos.get(2).id;
    LiveChatsActivity chat = Robolectric.buildActivity(LiveChatsActivity.class, tapRow(grid, 2)).setup().get();
    chat.findViewById(R.id.reports).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    // 100 ms lets the work the screen delays after a block run before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    assertEquals("User has been blocked!", ShadowToast.getTextOfLatestToast());
    assertTrue(chat.isFinishing());
    // One block leaves 33 entries and moves the next entry, Daisy, up to position 2.
    assertEquals(33, grid.repository.getAllItems().size());
    assertTrue(grid.repository.getAllItems().stream().noneMatch(g -> g.id == blocked));
    assertEquals("Daisy", ((TextView) grid.gridView.findViewHolderForAdapterPosition(2).itemView
        .findViewById(R.id.name)).getText().toString());

    // the grid row's own report icon blocks through VideoCallConfirmCallback
    grid.gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.report).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Blocking row 0 leaves 32 entries and moves Bella from position 1 to the top.
    assertEquals(32, grid.repository.getAllItems().size());
    assertEquals("Bella", ((TextView) grid.gridView.findViewHolderForAdapterPosition(0).itemView
        .findViewById(R.id.name)).getText().toString());

    // five blocks in all leave 29 entries: the grid shows and binds each of them
    for (int i = 0; i < 3; i++) {
      grid.gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.report).performClick();
      ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(29, grid.gridAdapter.getItemCount());
    // RecyclerView creates holders only for rows that fit on screen, so a layout 20000 pixels tall
    // makes room for every row. A holder at position 28, the last of 29, then proves that all rows
    // are bound.
    measure(grid.gridView, 600, 20000);
    grid.gridView.layout(0, 0, 600, 20000);
    assertNotNull(grid.gridView.findViewHolderForAdapterPosition(28));
  }

  @Test
  public void randomCallClipEndClosesThroughAdAndBlockCloses() {
    VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    readyAd(call);
    // No coin exists before the clip ends, so the "1" below comes from the completion.
    assertEquals("", PreferenceStore.getInstance().getCoins());
    shadowOf(call.videoView).getOnCompletionListener().onCompletion(new MediaPlayer());
    assertEquals("1", PreferenceStore.getInstance().getCoins());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(call.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(call.isFinishing());

    // This second screen gets no readyAd; blocking from its report dialog finishes it at once,
    // without any looper idle.
    VideoCallActivity other = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    other.findViewById(R.id.reports).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.block).performClick();
    assertTrue(other.isFinishing());
  }

  @Test
  public void cameraPreviewKeepsItsAspectRatio() {
    Camera.CameraInfo front = new Camera.CameraInfo();
    front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    front.orientation = 270;
    // Camera 0 gets default info and camera 1 faces front with orientation 270; the screen is
    // expected to open the front camera, id 1.
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    ShadowCamera.addCameraInfo(1, front);
    VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
    // Under Robolectric the TextureView never gets a surface, so hand the binder one.
    call.cameraView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
    assertEquals(1, ShadowCamera.getLastOpenedCameraId());

    // Preview 640x480 turned by 90 degrees: 3:4 in portrait.
    measure(call.cameraView, 1080, 1920);
    // With 1080x1920 available, the width stays 1080 and the height becomes 1080 * 4 / 3 = 1440,
    // which fits under 1920.
    assertEquals(1080, call.cameraView.getMeasuredWidth());
    assertEquals(1440, call.cameraView.getMeasuredHeight());
    measure(call.cameraView, 1080, 1200);
    // With only 1200 of height, the height limits the size instead: 1200 * 3 / 4 = 900 wide.
    assertEquals(900, call.cameraView.getMeasuredWidth());
    assertEquals(1200, call.cameraView.getMeasuredHeight());
    measure(call.videoView, 1080, 1200);
    // The video view does not follow the preview's ratio and fills the exact bounds it is given.
    assertEquals(1080, call.videoView.getMeasuredWidth());
    assertEquals(1200, call.videoView.getMeasuredHeight());
  }

  /** The shared interstitial as SplashActivity builds it, loaded. */
  private static void readyAd(Activity host) {
    InterstitialAdController ads = InterstitialAdController.getInstance();
    ads.interstitialAd = new MaxInterstitialAd("unit", host);
    ads.interstitialAd.setListener(new InterstitialAdListener(ads));
    ads.interstitialAd.loadAd();
    // The idle lets the load reach InterstitialAdListener, so the ad reports ready afterwards.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent tapRow(HotGrilsVideoCallActivity grid, int position) {
    // The click goes to the row's card view, not to the whole item view.
    grid.gridView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card).performClick();
    Intent intent = shadowOf(grid).getNextStartedActivity();
    // A row that starts nothing fails here, rather than later on a null Intent.
    assertNotNull(intent);
    return intent;
  }

  /** Lets the screen's prepared listener run on a player and returns the volume it set. */
  private static float prepare(android.widget.VideoView video) {
    MediaPlayer player = new MediaPlayer();
    shadowOf(video).getOnPreparedListener().onPrepared(player);
    ShadowMediaPlayer shadow = shadowOf(player);
    // Both channels must match, so a single returned value stands for the volume.
    assertEquals(shadow.getLeftVolume(), shadow.getRightVolume(), 0f);
    return shadow.getLeftVolume();
  }

  private static void measure(View view, int width, int height) {
    // EXACTLY gives the view fixed bounds; a view may still measure itself smaller, as the camera
    // view does.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
