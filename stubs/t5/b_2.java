// Stand-in for the realtime database's CompoundWrite (obfuscated t5.b_2): writes (whole nodes) kept
// in an ImmutableTree by path; a write below an earlier one is folded into that one's node.
package t5;

import b6.n_2;

import java.util.Map;

import w5.d_2;

public final class b_2 {
  public final d_2<n_2> a;

  public b_2(d_2<n_2> writes) {
    this.a = writes;
  }

  public static b_2 empty() {
    return new b_2(d_2.empty());
  }

  // A copy with node written at path; it replaces any writes below path.
  public b_2 addWrite(j_2 path, n_2 node) {
    return new b_2(add(a, path, node));
  }

  private static d_2<n_2> add(d_2<n_2> tree, j_2 path, n_2 node) {
    if (tree.a != null) {
      return new d_2<>(tree.a.updateChild(path, node));
    }
    if (path.isEmpty()) {
      return new d_2<>(node);
    }
    b6.b_2 front = path.front();
    return tree.setChild(front, add(tree.child(front), path.popFront(), node));
  }

  // The node written at path (taken from a write at or above it), or null if none covers it.
  public n_2 j(j_2 path) {
    d_2<n_2> tree = a;
    while (tree.a == null) {
      if (path.isEmpty()) {
        return null;
      }
      tree = tree.child(path.front());
      path = path.popFront();
    }
    return tree.a.N(path);
  }

  // The node with all these writes applied over it.
  public n_2 c(n_2 node) {
    return apply(a, node);
  }

  private static n_2 apply(d_2<n_2> tree, n_2 node) {
    if (tree.a != null) {
      return tree.a;
    }
    for (Map.Entry<b6.b_2, d_2<n_2>> entry : tree.b) {
      b6.b_2 key = entry.getKey();
      node = node.O(key, apply(entry.getValue(), node.g(key)));
    }
    return node;
  }

  // The writes seen from path, with paths relative to it.
  public b_2 f(j_2 path) {
    if (path.isEmpty()) {
      return this;
    }
    n_2 shadowing = j(path);
    return new b_2(shadowing != null ? new d_2<>(shadowing) : a.subtree(path));
  }

  public boolean isEmpty() {
    return a.isEmpty();
  }
}
