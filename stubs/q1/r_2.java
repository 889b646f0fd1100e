// Stand-in for two billing library lambdas merged as q1.r_2: launchBillingFlow's getBuyIntent call
// (the store's buy Bundle) and acknowledgePurchase's call (the store acknowledges, the listener hears
// the result on the client's main-thread handler).
package q1;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class r_2 implements Callable<Object> {
  public final com.android.billingclient.api.b_2 a;
  public final SkuDetails b;
  public final a_2 c;
  public final b_2 d;

  public r_2(com.android.billingclient.api.b_2 client, SkuDetails skuDetails, String skuType) {
    a = client;
    b = skuDetails;
    c = null;
    d = null;
  }

  public r_2(BillingClientImpl client, a_2 params, b_2 listener) {
    a = client;
    b = null;
    c = params;
    d = listener;
  }

  @Override
  public Object call() {
    if (c == null) {
      return BillingStore.buyIntent(a.e, b);
    }
    e_2 result = BillingStore.acknowledge(c.a) ? n_2.k : n_2.of(8, "Item is not owned by the user.");
    a.c.post(() -> d.a(result));
    return null;
  }
}
