/*
 * Robolectric tests that drive library classes directly. OkHttpStreamFetcher loads from a local
 * HttpServer. Keyframe progress is worked out from hand-set frame numbers, and DismissSettler
 * moves laid-out views. SwitchHolder is checked in two roles, as a pair and as a text-classifier
 * holder. Asynchronous results are turned into blocking ones through fetch, so every assertion
 * runs on the test thread.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;
import androidx.core.util.Pair;
import app.animation.Keyframe;
import app.network.OkHttpStreamFetcher;
import app.ui.swipe.DismissSettler;
import com.airbnb.lottie.LottieComposition;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library parts used on their own: the HTTP stream fetcher, Keyframe, DismissSettler and SwitchHolder's view kinds. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
  /**
   * Completes one future from both callbacks, so the result is either the body text as a String or
   * the Exception itself, and callers tell them apart by type. get throws TimeoutException if
   * neither callback fires within ten seconds.
   */
  private static Object fetch(GlideUrl url) throws Exception {
    CompletableFuture<Object> result = new CompletableFuture<>();
    new OkHttpStreamFetcher(new e7.t_2(), url).loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
      @Override public void onDataReady(InputStream data) {
        try {
          result.complete(new String(data.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception ex) {
          // A read error is returned as a value, not thrown, so it reaches the caller on the same
          // path as a load failure.
          result.complete(ex);
        }
      }

      @Override public void onLoadFailed(Exception e) {
        result.complete(e);
      }
    });
    return result.get(10, TimeUnit.SECONDS);
  }

  @Test
  public void fetcherReadsBodyAndReportsErrorCode() throws Exception {
    // Port 0 lets the system pick a free port, and a backlog of 0 asks for the system default
    // queue length.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    AtomicReference<String> token = new AtomicReference<>();
    server.createContext("/", exchange -> {
      // Records the header as the server received it, so the test can see what the fetcher
      // actually sent.
      token.set(exchange.getRequestHeaders().getFirst("X-Token"));
      byte[] body = "picture".getBytes(StandardCharsets.UTF_8);
      boolean found = exchange.getRequestURI().getPath().equals("/img");
      // Only path /img gets 200 and the seven-byte body. Any other path gets 404 with length -1,
      // which means no response body.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
      exchange.getResponseBody().write(found ? body : new byte[0]);
      exchange.close();
    });
    server.start();
    String base = "127.0.0.1:" + server.getAddress().getPort();
    try {
      GlideUrl image = new GlideUrl("http://" + base + "/img", new LazyHeaders.Builder().addHeader("X-Token", " abc ").build());
      assertEquals("picture", fetch(image));
      // The header was added as " abc " and arrives as "abc", without its surrounding spaces.
      assertEquals("abc", token.get());
      // ws: is asked over http:
      assertEquals(404, ((HttpException) fetch(new GlideUrl("ws://" + base + "/none"))).getStatusCode());
      // assertThrows can only pass if loadData throws synchronously, because fetch returns
      // callback errors as values. So the ftp URL is rejected before any callback runs.
      IllegalArgumentException bad = assertThrows(IllegalArgumentException.class, () -> fetch(new GlideUrl("ftp://" + base + "/img")));
      assertEquals("unexpected url: ftp://" + base + "/img", bad.getMessage());
    } finally {
      // stop(0) closes the listener without waiting for open exchanges, which is what makes the
      // last fetch fail to connect.
      server.stop(0);
    }
    // The port is closed now: the refused connection reaches the data callback.
    assertTrue(fetch(new GlideUrl("http://" + base + "/img")) instanceof IOException);
  }

  @Test
  public void keyframeProgressRules() {
    LottieComposition composition = new LottieComposition();
    composition.init(new Rect(), 10, 110, 60, null, null, null, null, null, null, null);
    Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 1f, null, 35f, 60f);
    // The composition spans frames 10 to 110, so start = (35 - 10) / 100 = 0.25 and end = 0.25 +
    // (60 - 35) / 100 = 0.5.
    assertEquals(0.25f, keyframe.getStartProgress(), 1e-6);
    assertEquals(0.5f, keyframe.getEndProgress(), 1e-6);
    assertTrue(keyframe.containsProgress(0.25f));
    // The range is half-open: 0.25 is inside, while the end 0.5 and anything before the start are
    // outside.
    assertFalse(keyframe.containsProgress(0.5f));
    assertFalse(keyframe.containsProgress(0.2f));
    keyframe.endFrame = 110f;
    // The end progress stays 0.5 after endFrame changes, so the value from the first call is kept
    // rather than recomputed.
    assertEquals(0.5f, keyframe.getEndProgress(), 1e-6);
    // With no interpolator the keyframe counts as static, and the one built with t -> t below does
    // not.
    assertTrue(keyframe.isStatic());

    // A null end frame gives an end progress of 1, the end of the composition.
    Keyframe<Float> open = new Keyframe<>(composition, 0f, 1f, t -> t, 60f, null);
    assertEquals(1f, open.getEndProgress(), 0);
    assertFalse(open.isStatic());
    // The constructor with separate x and y interpolators computes progress the same way: 0.5
    // again.
    assertEquals(0.5f, new Keyframe<>(composition, 0f, 1f, t -> t, t -> t, 35f, 60f).getEndProgress(), 1e-6);
    // Without a composition the range starts at 0 and, by these checks, covers [0, 1).
    Keyframe<String> fixed = new Keyframe<>("v");
    assertEquals(0f, fixed.getStartProgress(), 0);
    assertTrue(fixed.containsProgress(0.99f));
    assertFalse(fixed.containsProgress(1f));
  }

  /**
   * Lays out a 100x40 view in the chosen direction and runs the settler. perform must succeed and
   * fade the view to alpha 0, and callers then read getLeft to see which way it moved.
   */
  private static View shifted(int swipeDirection, boolean rtl) {
    View view = new View(RuntimeEnvironment.getApplication()) {
      // Overriding getLayoutDirection fixes the direction without a parent or any resolution step.
      @Override public int getLayoutDirection() {
        return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
      }
    };
    view.layout(0, 0, 100, 40);
    SwipeDismissBehavior behavior = new SwipeDismissBehavior();
    behavior.swipeDirection = swipeDirection;
    assertTrue(new DismissSettler(behavior).perform(view, null));
    assertEquals(0f, view.getAlpha(), 0);
    return view;
  }

  @Test
  public void dismissShiftsByDirection() {
    // The shift is the full width of 100. In LTR, end-to-start moves left and start-to-end moves
    // right, RTL mirrors both, and ANY in LTR moves right.
    assertEquals(-100, shifted(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, false).getLeft());
    assertEquals(100, shifted(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, false).getLeft());
    assertEquals(-100, shifted(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, true).getLeft());
    assertEquals(100, shifted(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, true).getLeft());
    assertEquals(100, shifted(SwipeDismissBehavior.SWIPE_DIRECTION_ANY, false).getLeft());

    View kept = new View(RuntimeEnvironment.getApplication());
    kept.layout(0, 0, 100, 40);
    // When the behavior refuses the view, perform returns false and leaves position and alpha
    // untouched.
    assertFalse(new DismissSettler(new SwipeDismissBehavior() {
      @Override public boolean canSwipeDismissView(View view) {
        return false;
      }
    }).perform(kept, null));
    assertEquals(0, kept.getLeft());
    assertEquals(1f, kept.getAlpha(), 0);
  }

  @Test
  public void pairEqualityAndTextClassifierFallback() {
    // The int picks SwitchHolder's role. With 3 it compares like a Pair of first and second, with
    // equal hash codes, and a plain String is never equal.
    SwitchHolder pair = new SwitchHolder(3);
    pair.first = "a";
    assertEquals(pair, new Pair<>("a", null));
    assertEquals(new Pair<>("a", null).hashCode(), pair.hashCode());
    assertNotEquals(pair, new Pair<>("a", "b"));
    assertNotEquals(pair, new Pair<>("b", null));
    assertNotEquals(pair, "a");
    // With 5 it is not equal to a Pair of its own first and second, so pair equality belongs to
    // role 3 only.
    SwitchHolder maps = new SwitchHolder(5);
    assertNotEquals(maps, new Pair<>(maps.first, maps.second));

    TextView view = new TextView(RuntimeEnvironment.getApplication());
    TextClassifier custom = new TextClassifier() {};
    // Installs a distinct classifier on the app's TextClassificationManager, so the fallback can
    // be recognised by identity.
    RuntimeEnvironment.getApplication().getSystemService(TextClassificationManager.class).setTextClassifier(custom);
    // Built from a TextView, getTextClassifier returns the manager's classifier while second is
    // unset, and returns second once it is assigned.
    SwitchHolder helper = new SwitchHolder(view);
    assertSame(custom, helper.getTextClassifier());
    helper.second = TextClassifier.NO_OP;
    assertSame(TextClassifier.NO_OP, helper.getTextClassifier());
  }
}
