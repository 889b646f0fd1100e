// Stand-in for the realtime database's Node (obfuscated b6.n_2): an immutable tree of children
// (b6.c_2, empty: b6.g_2) or a leaf value (b6.l_2); iterating gives the children in key order.
package b6;

import t5.j_2;

public interface n_2 extends Iterable<m_2> {
  // The child under key, or the empty node.
  n_2 g(b_2 key);

  // True for a leaf value.
  boolean B();

  // A copy with the child under key replaced; an empty node removes the child.
  n_2 O(b_2 key, n_2 node);

  boolean isEmpty();

  // The plain value: leaf value, Map of child values by key, or null when empty.
  Object R(boolean exportFormat);

  Object getValue();

  // The node at path below this one, or the empty node.
  default n_2 N(j_2 path) {
    return path.isEmpty() ? this : g(path.front()).N(path.popFront());
  }

  // A copy with the node at path replaced.
  default n_2 updateChild(j_2 path, n_2 node) {
    if (path.isEmpty()) {
      return node;
    }
    b_2 front = path.front();
    return O(front, g(front).updateChild(path.popFront(), node));
  }
}
