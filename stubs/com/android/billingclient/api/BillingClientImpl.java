// Stand-in for the billing library's BillingClientImpl under its source name; the work is in b_2.
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientImpl extends b_2 {
  public BillingClientImpl(String versionOverride, boolean enablePendingPurchases, Context context, q1.g_2 purchasesUpdatedListener) {
    super(versionOverride, enablePendingPurchases, context, purchasesUpdatedListener);
  }
}
