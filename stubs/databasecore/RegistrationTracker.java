// Stand-in for the realtime database's ZombieEventManager: the registrations, each listed under
// its own query (and a non-default one also under its path's plain query).
package databasecore;

import java.util.HashMap;
import java.util.List;

public final class RegistrationTracker {
  public static final RegistrationTracker instance = new RegistrationTracker();

  public final HashMap<Registration, List<Registration>> registrations = new HashMap<>();
}
