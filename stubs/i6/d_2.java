// Stand-in for the JSON DataEncoder of firebase-encoders-json (obfuscated i6.d_2): writes an object as JSON.
package i6;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;

public class d_2 implements g6.a_2 {
  // Maps become objects, iterables and arrays become arrays, byte[] becomes base64 text, other
  // objects become objects of their public instance fields. Flushes the writer at the end.
  public void b(Object value, Writer writer) throws IOException {
    write(value, writer);
    writer.flush();
  }

  private void write(Object value, Writer out) throws IOException {
    if (value == null) {
      out.write("null");
    } else if (value instanceof Number || value instanceof Boolean) {
      out.write(value.toString());
    } else if (value instanceof CharSequence || value instanceof Character || value instanceof Enum) {
      out.write(JSONObject.quote(value.toString()));
    } else if (value instanceof byte[]) {
      out.write(JSONObject.quote(Base64.getEncoder().encodeToString((byte[]) value)));
    } else if (value instanceof Map) {
      out.write('{');
      boolean first = true;
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (!first) out.write(',');
        first = false;
        // The library accepts only String map keys and throws EncodingException for others; this
        // stub writes any key's String.valueOf.
        out.write(JSONObject.quote(String.valueOf(entry.getKey())));
        out.write(':');
        write(entry.getValue(), out);
      }
      out.write('}');
    } else if (value instanceof Iterable) {
      out.write('[');
      boolean first = true;
      for (Object item : (Iterable<?>) value) {
        if (!first) out.write(',');
        first = false;
        write(item, out);
      }
      out.write(']');
    } else if (value.getClass().isArray()) {
      out.write('[');
      for (int i = 0; i < Array.getLength(value); i++) {
        if (i > 0) out.write(',');
        write(Array.get(value, i), out);
      }
      out.write(']');
    } else {
      // The library needs an encoder registered for such a type and otherwise throws
      // EncodingException; this stub writes its public instance fields instead.
      out.write('{');
      boolean first = true;
      for (Field field : value.getClass().getFields()) {
        if (Modifier.isStatic(field.getModifiers())) continue;
        if (!first) out.write(',');
        first = false;
        out.write(JSONObject.quote(field.getName()));
        out.write(':');
        try {
          write(field.get(value), out);
        } catch (IllegalAccessException e) {
          throw new g6.c_2("Couldn't read field " + field.getName(), e);
        }
      }
      out.write('}');
    }
  }
}
