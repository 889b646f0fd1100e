// Stand-in for the billing library's BillingServiceConnection (obfuscated q1.m_2): the store connection;
// on connect it marks the client ready with every feature and reports OK to the state listener.
package q1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.b_2;

public class m_2 implements ServiceConnection {
  public final Object a = new Object();
  public boolean b;
  public c_2 c;
  public final b_2 d;

  public m_2(b_2 client, c_2 listener) {
    d = client;
    c = listener;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    synchronized (a) {
      if (b) {
        return;
      }
      d.f = service;
      d.a = 2;
      d.h = true;
      d.j = true;
      d.k = true;
      d.m = true;
      d.n = true;
      d.o = true;
      c.a(n_2.k);
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    synchronized (a) {
      d.f = null;
      d.a = 0;
      if (c != null) {
        c.b();
      }
    }
  }
}
