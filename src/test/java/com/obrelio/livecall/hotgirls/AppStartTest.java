/*
 * Starts the app from its manifest under Robolectric. It checks that the Application object is
 * MainApp's singleton, then runs SplashActivity through setup(), which creates, starts and resumes
 * it. The test then reads the three labelled buttons.
 */
package com.obrelio.livecall.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its manifest: MainApp is created and the launcher shows Next, Terms and Privacy. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void launcherShowsSplash() {
    assertSame(MainApp.getInstance(), RuntimeEnvironment.getApplication());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertEquals("Next", ((TextView) splash.findViewById(R.id.next)).getText().toString());
    assertEquals("Terms", ((TextView) splash.findViewById(R.id.term)).getText().toString());
    assertEquals("Privacy", ((TextView) splash.findViewById(R.id.privacy)).getText().toString());
    // isShown is true only when the view and every ancestor are visible and attached to a window.
    assertTrue(splash.findViewById(R.id.next).isShown());
  }
}
