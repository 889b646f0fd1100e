// Stand-in for the billing library's SkuDetails: product JSON (a original, b parsed) and its getters.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  public final String a;
  public final JSONObject b;

  public SkuDetails(String json) throws JSONException {
    a = json;
    b = new JSONObject(json);
  }

  // sku
  public String a() {
    return b.optString("productId");
  }

  // type
  public String b() {
    return b.optString("type");
  }

  // package name
  public String c() {
    return b.optString("packageName");
  }
}
