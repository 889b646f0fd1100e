// Stand-in for the realtime database's ChildKey (obfuscated b6.b_2): one key of a path, sorted with
// whole-number keys first (by value), then the other keys in string order.
package b6;

public final class b_2 implements Comparable<b_2> {
  public final String key;

  public b_2(String key) {
    this.key = key;
  }

  // The key's value when it is a whole number written plainly ("7", "-3"), else null.
  private Integer number() {
    try {
      int n = Integer.parseInt(key);
      return String.valueOf(n).equals(key) ? n : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  @Override
  public int compareTo(b_2 other) {
    Integer mine = number();
    Integer theirs = other.number();
    if (mine != null && theirs != null) {
      return mine.compareTo(theirs);
    }
    if (mine != null) {
      return -1;
    }
    if (theirs != null) {
      return 1;
    }
    // Unlike the library's ChildKey, there are no special first, last or priority keys here.
    return key.compareTo(other.key);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof b_2 && key.equals(((b_2) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }
}
