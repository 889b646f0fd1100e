// Stand-in for the realtime database's leaf node: one value (String, Long, Double or Boolean).
package b6;

import java.util.Collections;
import java.util.Iterator;

public final class l_2 implements n_2 {
  public final Object value;

  public l_2(Object value) {
    this.value = value;
  }

  @Override
  public n_2 g(b_2 key) {
    return g_2.e;
  }

  @Override
  public boolean B() {
    return true;
  }

  // Removing a child keeps the leaf; adding one turns it into a children node.
  @Override
  public n_2 O(b_2 key, n_2 node) {
    return node.isEmpty() ? this : g_2.e.O(key, node);
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public Object R(boolean exportFormat) {
    return value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public Iterator<m_2> iterator() {
    return Collections.emptyIterator();
  }
}
