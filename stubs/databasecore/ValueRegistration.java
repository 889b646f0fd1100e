// Stand-in for the realtime database's ValueEventRegistration: a value listener on a query.
package databasecore;

import database.ValueListener;

import databasequery.QueryDescriptor;

public final class ValueRegistration extends Registration {
  public final Repo repo;
  public final ValueListener listener;
  private final QueryDescriptor query;

  public ValueRegistration(Repo repo, ValueListener listener, QueryDescriptor query) {
    this.repo = repo;
    this.listener = listener;
    this.query = query;
  }

  @Override
  public QueryDescriptor getQuery() {
    return query;
  }

  @Override
  public Registration copyFor(QueryDescriptor query) {
    return new ValueRegistration(repo, listener, query);
  }
}
