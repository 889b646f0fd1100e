// Stand-in for datatransport's SQLiteEventStore (obfuscated i3.k_2): its row function type and its event
// metadata record.
package i3;

import java.util.Objects;

public class k_2 {
  // Function<T, U>: turns a database or cursor into a result.
  public interface b_2<T, U> {
    U apply(T input);
  }

  // Metadata: one (name, value) pair of an event; the third argument is unused.
  public static final class c_2 {
    public final String a;
    public final String b;

    public c_2(String key, String value, Object unused) {
      this.a = key;
      this.b = value;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof c_2 && Objects.equals(a, ((c_2) o).a) && Objects.equals(b, ((c_2) o).b);
    }

    @Override
    public int hashCode() {
      return Objects.hash(a, b);
    }
  }
}
