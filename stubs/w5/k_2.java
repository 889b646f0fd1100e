// Stand-in for the realtime database's Utilities.hardAssert (obfuscated w5.k_2.b).
package w5;

import com.google.firebase.database.core.utilities.Utilities;

public final class k_2 {
  public static void b(boolean condition, String message) {
    Utilities.hardAssert(condition, message);
  }
}
