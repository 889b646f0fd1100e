// Stand-in for datatransport's CCT LogResponse (obfuscated c3.n_2): reads the server's JSON reply.
package c3;

import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class n_2 {
  // Parses {"nextRequestWaitMillis": N}; a reply without the field asks for no wait (0).
  public static n_2 a(Reader reader) throws IOException {
    StringBuilder text = new StringBuilder();
    char[] buffer = new char[1024];
    for (int n; (n = reader.read(buffer)) != -1; ) {
      text.append(buffer, 0, n);
    }
    try {
      JSONObject json = new JSONObject(text.toString());
      // A missing field gives 0 here; the library throws IOException instead.
      return new h_2(json.has("nextRequestWaitMillis") ? json.getLong("nextRequestWaitMillis") : 0L);
    } catch (JSONException e) {
      throw new IOException("Unreadable log response: " + text, e);
    }
  }
}
