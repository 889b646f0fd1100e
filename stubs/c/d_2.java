// Stand-in for datatransport's runtime Logging (obfuscated c.d_2): debug, info and error lines to logcat.
package c;

import android.util.Log;

public final class d_2 {
  public static void h(String tag, String format, Object arg) {
    // The tag is used as given; the library adds a "TRuntime." prefix and checks isLoggable.
    Log.d(tag, String.format(format, arg));
  }

  public static void l(String tag, String message) {
    Log.i(tag, message);
  }

  public static void j(String tag, String message, Throwable error) {
    Log.e(tag, message, error);
  }
}
