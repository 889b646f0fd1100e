// Stand-in for the realtime database's EventRegistration: registrations of the same class and
// query are equal, so they share one key in ZombieEventManager.registrations.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

public abstract class EventRegistration {
  public boolean userInitiated;
  public boolean zombied;
  public ZombieEventManager tracker;

  public abstract QuerySpec getQuery();

  // The same registration for another query.
  public abstract EventRegistration copyFor(QuerySpec query);

  public boolean isZombied() {
    return zombied;
  }

  @Override
  public boolean equals(Object o) {
    // Ignores listener and repo, unlike the real ValueEventRegistration.
    return o != null && o.getClass() == getClass() && getQuery().equals(((EventRegistration) o).getQuery());
  }

  @Override
  public int hashCode() {
    return getQuery().hashCode();
  }
}
