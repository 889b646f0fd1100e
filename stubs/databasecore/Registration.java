// Stand-in for the realtime database's EventRegistration: registrations of the same class and
// query are equal, so they share one key in RegistrationTracker.registrations.
package databasecore;

import databasequery.QueryDescriptor;

public abstract class Registration {
  public boolean userInitiated;
  public boolean zombied;
  public RegistrationTracker tracker;

  public abstract QueryDescriptor getQuery();

  // The same registration for another query.
  public abstract Registration copyFor(QueryDescriptor query);

  public boolean isZombied() {
    return zombied;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && getQuery().equals(((Registration) o).getQuery());
  }

  @Override
  public int hashCode() {
    return getQuery().hashCode();
  }
}
