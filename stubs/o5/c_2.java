// Stand-in for the realtime database's DatabaseReference (obfuscated o5.c_2): a path in a repo.
package o5;

import b6.b_2;

import com.google.firebase.database.core.Repo;

import t5.j_2;

public class c_2 {
  public final Repo repo;
  public final j_2 path;

  public c_2(Repo repo, j_2 path) {
    this.repo = repo;
    this.path = path;
  }

  // The reference at a child path ("a" or "a/b").
  public c_2 a(String pathString) {
    return new c_2(repo, path.c(new j_2(pathString)));
  }

  // The last key of the path; null at the root.
  public String b() {
    b_2 last = path.back();
    return last == null ? null : last.key;
  }
}
