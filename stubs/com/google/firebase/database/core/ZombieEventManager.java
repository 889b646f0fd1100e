// Stand-in for the realtime database's ZombieEventManager: the registrations, each listed under
// its own query (and a non-default one also under its path's plain query).
package com.google.firebase.database.core;

import java.util.HashMap;
import java.util.List;

public final class ZombieEventManager {
  public static final ZombieEventManager instance = new ZombieEventManager();

  public final HashMap<EventRegistration, List<EventRegistration>> registrations = new HashMap<>();
}
