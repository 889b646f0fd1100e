// Stand-in for the realtime database's DatabaseReference as a Query: a path in a repo with query
// params (null: the plain query of the path).
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

import t5.j_2;

public class DatabaseReference extends o5.c_2 {
  public final Object params;

  public DatabaseReference(Repo repo, j_2 path) {
    super(repo, path);
    this.params = null;
  }
}
