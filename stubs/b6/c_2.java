// Stand-in for the realtime database's ChildrenNode: a node holding children sorted by key.
package b6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class c_2 implements n_2 {
  final TreeMap<b_2, n_2> children;

  c_2(TreeMap<b_2, n_2> children) {
    this.children = children;
  }

  @Override
  public n_2 g(b_2 key) {
    n_2 child = children.get(key);
    return child == null ? g_2.e : child;
  }

  @Override
  public boolean B() {
    return false;
  }

  @Override
  public n_2 O(b_2 key, n_2 node) {
    TreeMap<b_2, n_2> copy = new TreeMap<>(children);
    if (node.isEmpty()) {
      copy.remove(key);
    } else {
      copy.put(key, node);
    }
    return copy.isEmpty() ? g_2.e : new c_2(copy);
  }

  @Override
  public boolean isEmpty() {
    return children.isEmpty();
  }

  /**
   * Always a Map here, with exportFormat only passed down; the realtime database's ChildrenNode
   * gives a List for mostly whole-number keys and adds the priority when exporting.
   */
  @Override
  public Object R(boolean exportFormat) {
    if (children.isEmpty()) {
      return null;
    }
    Map<String, Object> values = new LinkedHashMap<>();
    for (Map.Entry<b_2, n_2> entry : children.entrySet()) {
      values.put(entry.getKey().key, entry.getValue().R(exportFormat));
    }
    return values;
  }

  @Override
  public Object getValue() {
    return R(false);
  }

  @Override
  public Iterator<m_2> iterator() {
    List<m_2> named = new ArrayList<>();
    for (Map.Entry<b_2, n_2> entry : children.entrySet()) {
      named.add(new m_2(entry.getKey(), entry.getValue()));
    }
    return named.iterator();
  }
}
