// Stand-in for the billing library's BillingClient: the calls the app makes (obfuscated a()..d()) and
// the response codes it compares against.
package com.android.billingclient.api;

public abstract class BillingClient {
  public interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int FEATURE_NOT_SUPPORTED = -2;
    int SERVICE_DISCONNECTED = -1;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int BILLING_UNAVAILABLE = 3;
    int ITEM_UNAVAILABLE = 4;
    int DEVELOPER_ERROR = 5;
    int ERROR = 6;
    int ITEM_ALREADY_OWNED = 7;
    int ITEM_NOT_OWNED = 8;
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
