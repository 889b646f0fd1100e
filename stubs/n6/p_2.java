// Stand-in for Firebase Messaging's RequestDeduplicator (obfuscated n6.p_2): the in-flight token requests,
// keyed by (sender, scope).
package n6;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class p_2 {
  public final Map<Pair<String, String>, Task> b = new HashMap<>();
}
