// Stand-in for the billing library's Purchase: the parsed purchase JSON (field c, which the app reads).
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public final JSONObject c;

  public Purchase(String json) throws JSONException {
    c = new JSONObject(json);
  }

  public interface PurchaseState {
    int PURCHASED = 1;
    int PENDING = 2;
  }

  // queryPurchases' result; a = the purchases list (null when not connected)
  public static class PurchasesResult {
    public final List<Purchase> a;

    public PurchasesResult(List<Purchase> purchases) {
      a = purchases;
    }
  }
}
