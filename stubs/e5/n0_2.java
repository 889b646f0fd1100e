// Stand-in for Crashlytics' Utils (obfuscated e5.n0_2): the executor task continuations run on.
package e5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class n0_2 {
  public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "crashlytics-continuations");
    thread.setDaemon(true);
    return thread;
  });
}
