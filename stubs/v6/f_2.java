// Stand-in for Firebase's EnhancedIntentService (obfuscated v6.f_2): counts the intents it was started with
// and stops itself when the last one's task is finished.
package v6;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class f_2 extends Service {
  private int lastStartId;
  private int runningTasks;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    synchronized (this) {
      lastStartId = startId;
      runningTasks++;
    }
    // The intent is only counted here; nothing handles it.
    return START_REDELIVER_INTENT;
  }

  // finishTask: one started intent is done.
  public void a(Intent intent) {
    synchronized (this) {
      runningTasks--;
      if (runningTasks == 0) {
        stopSelfResult(lastStartId);
      }
    }
  }
}
