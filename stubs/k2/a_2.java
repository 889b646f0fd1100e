// Stand-in for the realtime database's CacheNode (obfuscated k2.a_2): a cached node, whether it
// is fully loaded (b) and whether it was filtered (c).
package k2;

import b6.b_2;
import b6.i_2;
import b6.n_2;

public final class a_2 {
  public final i_2 a;
  public final boolean b;
  public final boolean c;

  public a_2(i_2 node, boolean fullyInitialized, boolean filtered) {
    this.a = node;
    this.b = fullyInitialized;
    this.c = filtered;
  }

  // A full unfiltered cache knows every child; otherwise only the children it holds.
  public boolean d(b_2 key) {
    return (b && !c) || !a.a.g(key).isEmpty();
  }

  public n_2 b() {
    return a.a;
  }
}
