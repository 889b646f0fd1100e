// Stand-in for the billing library's launchBillingFlow lambda with extra params (obfuscated q1.u_2):
// asks the store for the buy Bundle.
package q1;

import android.os.Bundle;

import com.android.billingclient.api.BillingStore;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class u_2 implements Callable<Bundle> {
  public final com.android.billingclient.api.b_2 a;
  public final SkuDetails b;

  /**
   * apiVersion, skuType, params and extras are ignored here; the library sends them to the store.
   */
  public u_2(com.android.billingclient.api.b_2 client, int apiVersion, SkuDetails skuDetails, String skuType, d_2 params, Bundle extras) {
    a = client;
    b = skuDetails;
  }

  @Override
  public Bundle call() {
    return BillingStore.buyIntent(a.e, b);
  }
}
