// Stand-in for Firebase Messaging's continuation (obfuscated n6.d_2) that marks a bind fallback's result
// as 403 (illegal-state error, fell back to bind).
package n6;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class d_2 implements Continuation<Integer, Integer> {
  public static final d_2 a = new d_2();

  @Override
  public Integer then(Task<Integer> task) {
    return 403;
  }
}
