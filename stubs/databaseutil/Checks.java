// Stand-in for the realtime database's Utilities.hardAssert: throws when the condition is false.
package databaseutil;

public final class Checks {
  public static void check(boolean condition, String message) {
    if (!condition) {
      throw new AssertionError("Check failed: " + message);
    }
  }
}
