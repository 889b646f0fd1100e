package com.obrelio.livecall.hotgirls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric is the app's host. Robolectric creates MainApp from the manifest; this launches
 * SplashActivity (or the activity named by -Dstart.activity), runs the main looper and saves a PNG of the
 * screen to target/. Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    // The property must name a class that extends Activity, or asSubclass throws
    // ClassCastException.
    String name = System.getProperty("start.activity", SplashActivity.class.getName());
    Activity activity =
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
    // start.seconds defaults to 11 and is converted to milliseconds of looper time.
    ShadowLooper.idleMainLooper(Long.parseLong(System.getProperty("start.seconds", "11")) * 1000,
        java.util.concurrent.TimeUnit.MILLISECONDS);
    // Images load on background threads and are delivered through the main looper.
    for (int i = 0; i < 20; i++) {
      // Background loads run on real time, so the test sleeps for real; 20 rounds of 100 ms give
      // them about 2 s.
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    View screen = activity.getWindow().getDecorView();
    // Bitmap.createBitmap throws IllegalArgumentException if the decor view was never laid out and
    // its width or height is 0.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // FileOutputStream fails if target/ does not exist, as when the test runs outside the Maven
    // build.
    File png = new File("target", activity.getClass().getSimpleName() + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + png.getAbsolutePath());
  }
}
