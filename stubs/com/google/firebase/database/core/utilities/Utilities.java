// Stand-in for the realtime database's Utilities.hardAssert: throws when the condition is false.
package com.google.firebase.database.core.utilities;

public final class Utilities {
  public static void hardAssert(boolean condition, String message) {
    if (!condition) {
      throw new AssertionError("Check failed: " + message);
    }
  }
}
