// Stand-in for the billing library's BillingClient: the calls the app makes (obfuscated a()..d()) and
// the response codes it compares against.
package com.android.billingclient.api;

public abstract class BillingClient {
  public interface BillingResponseCode {
    int OK = 0;
    int USER_CANCELED = 1;
    int ITEM_ALREADY_OWNED = 7;
  }

  // isReady
  public abstract boolean a();

  // queryPurchases(skuType)
  public abstract Purchase.PurchasesResult b(String skuType);

  // querySkuDetailsAsync(params, listener)
  public abstract void c(q1.h_2 params, q1.i_2 listener);

  // startConnection(listener)
  public abstract void d(q1.c_2 listener);
}
