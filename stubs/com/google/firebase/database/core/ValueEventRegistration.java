// Stand-in for the realtime database's ValueEventRegistration: a value listener on a query.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;

import com.google.firebase.database.core.view.QuerySpec;

public final class ValueEventRegistration extends EventRegistration {
  public final Repo repo;
  public final ValueEventListener listener;
  private final QuerySpec query;

  public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec query) {
    this.repo = repo;
    this.listener = listener;
    this.query = query;
  }

  @Override
  public QuerySpec getQuery() {
    return query;
  }

  @Override
  public EventRegistration copyFor(QuerySpec query) {
    return new ValueEventRegistration(repo, listener, query);
  }
}
