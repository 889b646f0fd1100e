// Stand-in for the billing library's ProxyBillingActivity: on a BUY_INTENT it plays the store's purchase
// screen (the store's set result, cancelled by default) and reports to the client's purchases listener.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public class ProxyBillingActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The set result is reported at once and no purchase screen opens.
    if (getIntent().getParcelableExtra("BUY_INTENT") != null) {
      q1.e_2 result = new q1.e_2();
      result.a = BillingStore.takePurchaseResult();
      result.b = "";
      List<Purchase> purchases = null;
      if (result.a == BillingClient.BillingResponseCode.OK) {
        purchases = Collections.singletonList(BillingStore.recordPurchase());
      }
      BillingStore.client.listener.e(result, purchases);
    }
    finish();
  }
}
