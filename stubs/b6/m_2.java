// Stand-in for the realtime database's NamedNode (obfuscated b6.m_2): a child key with its node.
package b6;

public final class m_2 {
  public final b_2 a;
  public final n_2 b;

  public m_2(b_2 name, n_2 node) {
    this.a = name;
    this.b = node;
  }
}
