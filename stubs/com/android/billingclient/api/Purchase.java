// Stand-in for the billing library's Purchase: the purchase JSON (the app reads the parsed field c).
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
  public final String a;
  public final JSONObject c;

  public Purchase(String json) throws JSONException {
    a = json;
    c = new JSONObject(json);
  }

  public interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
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
