// Stand-in for the realtime database's PersistentConnectionImpl: keeps the reasons the connection
// is interrupted for (interrupted while any is held).
package com.google.firebase.database.connection;

import java.util.HashSet;
import java.util.Set;

public class PersistentConnectionImpl implements PersistentConnection {
  public final Set<String> reasons = new HashSet<>();

  public void interrupt(String reason) {
    // Only records the reason; the real one also closes the connection.
    reasons.add(reason);
  }

  public void resume(String reason) {
    reasons.remove(reason);
  }
}
