// Stand-in for the realtime database's IndexedNode (obfuscated b6.i_2): wraps a node.
package b6;

public final class i_2 {
  public final n_2 a;

  private i_2(n_2 node) {
    this.a = node;
  }

  public static i_2 b(n_2 node) {
    return new i_2(node);
  }
}
