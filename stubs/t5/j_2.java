// Stand-in for the realtime database's Path (obfuscated t5.j_2): an immutable list of child keys.
package t5;

import b6.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j_2 {
  private final b_2[] keys;

  // Splits on '/', skipping empty parts, so "" and "/" are the root.
  public j_2(String path) {
    List<b_2> parts = new ArrayList<>();
    for (String part : path.split("/")) {
      if (!part.isEmpty()) {
        parts.add(new b_2(part));
      }
    }
    this.keys = parts.toArray(new b_2[0]);
  }

  public j_2(b_2... keys) {
    this.keys = keys.clone();
  }

  // This path with key appended.
  public j_2 b(b_2 key) {
    b_2[] longer = Arrays.copyOf(keys, keys.length + 1);
    longer[keys.length] = key;
    return new j_2(longer);
  }

  // This path with other appended.
  public j_2 c(j_2 other) {
    b_2[] longer = Arrays.copyOf(keys, keys.length + other.keys.length);
    System.arraycopy(other.keys, 0, longer, keys.length, other.keys.length);
    return new j_2(longer);
  }

  public boolean isEmpty() {
    return keys.length == 0;
  }

  // First key, or null at the root.
  public b_2 front() {
    return keys.length == 0 ? null : keys[0];
  }

  // Last key, or null at the root.
  public b_2 back() {
    return keys.length == 0 ? null : keys[keys.length - 1];
  }

  // The path without its first key.
  public j_2 popFront() {
    return new j_2(Arrays.copyOfRange(keys, Math.min(1, keys.length), keys.length));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof j_2 && Arrays.equals(keys, ((j_2) o).keys);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(keys);
  }
}
