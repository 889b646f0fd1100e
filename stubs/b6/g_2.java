// Stand-in for the realtime database's EmptyNode (obfuscated b6.g_2): the node with no children.
package b6;

import java.util.TreeMap;

public final class g_2 extends c_2 {
  public static final g_2 e = new g_2();

  private g_2() {
    super(new TreeMap<>());
  }
}
