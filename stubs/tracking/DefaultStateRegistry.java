// Stand-in for the realtime database's PersistentConnectionImpl: keeps the reasons the connection
// is interrupted for (interrupted while any is held).
package tracking;

import java.util.HashSet;
import java.util.Set;

public class DefaultStateRegistry implements StateRegistry {
  public final Set<String> reasons = new HashSet<>();

  public void add(String reason) {
    reasons.add(reason);
  }

  public void remove(String reason) {
    reasons.remove(reason);
  }
}
