// Stand-in for the billing library's BillingClientImpl (obfuscated b_2; BillingClientImpl extends it):
// talks to the local BillingStore instead of the Play Store service.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends BillingClient {
  // 0 disconnected, 1 connecting, 2 connected, 3 closed
  public int a;
  public final String b;
  public final Handler c = new Handler(Looper.getMainLooper());
  public final BillingBroadcastManager d;
  public final Context e;
  // the service binder; the local store has none
  public Object f;
  public q1.m_2 g;
  public boolean h;
  public boolean j;
  public boolean k;
  public boolean m;
  public boolean n;
  public boolean o;
  public final boolean p;
  public ExecutorService q;
  public final q1.g_2 listener;

  public b_2(String versionOverride, boolean enablePendingPurchases, Context context, q1.g_2 purchasesUpdatedListener) {
    b = versionOverride != null ? versionOverride : "3.0.3";
    p = enablePendingPurchases;
    e = context.getApplicationContext();
    listener = purchasesUpdatedListener;
    d = new BillingBroadcastManager(e, purchasesUpdatedListener);
    BillingStore.client = this;
  }

  @Override
  public boolean a() {
    return a == 2;
  }

  @Override
  public Purchase.PurchasesResult b(String skuType) {
    return new Purchase.PurchasesResult(a() ? BillingStore.purchases(skuType) : null);
  }

  @Override
  public void c(q1.h_2 params, q1.i_2 listener) {
    if (!a()) {
      listener.a(q1.n_2.l, null);
      return;
    }
    c.post(() -> listener.a(q1.n_2.k, BillingStore.skuDetails(params.a, params.b, e.getPackageName())));
  }

  // startConnection: the local store answers on the main looper
  @Override
  public void d(q1.c_2 listener) {
    if (a()) {
      listener.a(q1.n_2.k);
      return;
    }
    a = 1;
    g = new q1.m_2(this, listener);
    q1.m_2 connection = g;
    // The library binds the Play Store billing service; here onServiceConnected is posted with no
    // binder.
    c.post(() -> connection.onServiceConnected(null, null));
  }

  // main-thread handler for results and timeouts
  public Handler e() {
    return c;
  }

  // reports a failed purchase flow to the purchases listener
  public void f(q1.e_2 result) {
    listener.e(result, null);
  }

  // result when an async call could not be started
  public q1.e_2 g() {
    return a == 0 || a == 3 ? q1.n_2.l : q1.n_2.j;
  }

  // runs the call on executor q; if it is still running after 95% of the timeout it is cancelled and
  // onTimeout runs on the handler
  public Future h(Callable callable, long timeout, Runnable onTimeout, Handler handler) {
    if (q == null) {
      q = Executors.newSingleThreadExecutor();
    }
    try {
      Future future = q.submit(callable);
      handler.postDelayed(() -> {
        if (!future.isDone() && !future.isCancelled()) {
          future.cancel(true);
          zza.zzk("BillingClient", "Async task is taking too long, cancel it!");
          if (onTimeout != null) {
            onTimeout.run();
          }
        }
      }, (long) (timeout * 0.95));
      return future;
    } catch (Exception ex) {
      zza.zzk("BillingClient", "Async task throws exception " + ex);
      return null;
    }
  }
}
