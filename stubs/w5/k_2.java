// Stand-in for the realtime database's Utilities.hardAssert (obfuscated w5.k_2.b).
package w5;

import databaseutil.Checks;

public final class k_2 {
  public static void b(boolean condition, String message) {
    Checks.check(condition, message);
  }
}
