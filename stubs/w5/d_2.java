// Stand-in for the realtime database's ImmutableTree<T> (obfuscated w5.d_2): a value (a) and child
// trees by key (b, iterated as Map entries in key order); changes return new trees.
package w5;

import b6.b_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import t5.j_2;

public final class d_2<T> {
  private static final d_2<Object> EMPTY = new d_2<>(null, new TreeMap<>());

  public final T a;
  public final Set<Map.Entry<b_2, d_2<T>>> b;
  private final TreeMap<b_2, d_2<T>> children;

  public d_2(T value) {
    this(value, new TreeMap<>());
  }

  private d_2(T value, TreeMap<b_2, d_2<T>> children) {
    this.a = value;
    this.children = children;
    this.b = Collections.unmodifiableMap(children).entrySet();
  }

  @SuppressWarnings("unchecked")
  public static <T> d_2<T> empty() {
    return (d_2<T>) EMPTY;
  }

  public boolean isEmpty() {
    return a == null && children.isEmpty();
  }

  // The child tree under key, or the empty tree.
  public d_2<T> child(b_2 key) {
    d_2<T> child = children.get(key);
    return child == null ? empty() : child;
  }

  // A copy with the child tree under key replaced; an empty tree removes it.
  public d_2<T> setChild(b_2 key, d_2<T> tree) {
    TreeMap<b_2, d_2<T>> copy = new TreeMap<>(children);
    if (tree.isEmpty()) {
      copy.remove(key);
    } else {
      copy.put(key, tree);
    }
    return new d_2<>(a, copy);
  }

  // The tree at path, or the empty tree.
  public d_2<T> subtree(j_2 path) {
    return path.isEmpty() ? this : child(path.front()).subtree(path.popFront());
  }
}
