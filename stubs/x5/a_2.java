// Stand-in for the realtime database's CustomClassMapper.convertToCustomClass (obfuscated x5.a_2):
// plain values only (String, Long, Double, Boolean, Map, or any type the value already has).
package x5;

import com.google.firebase.database.DatabaseException;

public final class a_2 {
  @SuppressWarnings("unchecked")
  public static <T> T b(Object value, Class<T> cls) {
    if (value == null) {
      return null;
    }
    if (cls == Long.class && value instanceof Number) {
      Number number = (Number) value;
      if (number.doubleValue() == number.longValue()) {
        return (T) Long.valueOf(number.longValue());
      }
    } else if (cls == Double.class && value instanceof Number) {
      return (T) Double.valueOf(((Number) value).doubleValue());
    } else if (cls.isInstance(value)) {
      return cls.cast(value);
    }
    throw new DatabaseException(
        "Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
  }
}
