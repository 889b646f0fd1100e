// Stand-in for Firebase Messaging's FcmBroadcastProcessor (obfuscated n6.e_2): the fallback
// that hands an intent to the app's messaging service by binding to it.
package n6;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 {
  // Binds to the app's own service for the intent (the service receives the intent in onBind).
  // The task ends with -1 once bound (then it unbinds), or 404 when no service can be bound.
  public static Task<Integer> a(Context context, Intent intent) {
    TaskCompletionSource<Integer> done = new TaskCompletionSource<>();
    Intent service = new Intent(intent).setPackage(context.getPackageName());
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        context.unbindService(this);
        done.trySetResult(-1);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    boolean bound;
    try {
      bound = context.bindService(service, connection, Context.BIND_AUTO_CREATE);
    } catch (SecurityException e) {
      bound = false;
    }
    if (!bound) {
      done.trySetResult(404);
    }
    return done.getTask();
  }
}
