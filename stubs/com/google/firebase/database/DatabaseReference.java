// Stand-in for the realtime database's DatabaseReference (also obfuscated as o5.c_2 in the sources) as a
// Query: a path in a repo with query params (null: the plain query of the path).
package com.google.firebase.database;

import b6.b_2;

import com.google.firebase.database.core.Repo;

import t5.j_2;

public class DatabaseReference {
  public final Repo repo;
  public final j_2 path;
  public final Object params;

  public DatabaseReference(Repo repo, j_2 path) {
    this.repo = repo;
    this.path = path;
    this.params = null;
  }

  // The reference at a child path ("a" or "a/b").
  public DatabaseReference a(String pathString) {
    return new DatabaseReference(repo, path.c(new j_2(pathString)));
  }

  // The last key of the path; null at the root.
  public String b() {
    b_2 last = path.back();
    return last == null ? null : last.key;
  }
}
