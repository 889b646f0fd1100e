// Stand-in for the Play Store side of billing on this machine. It answers unpaid: it knows no product and
// no purchase until a test adds one, and a launched purchase ends USER_CANCELED unless a test set
// otherwise. Test entry points: addProduct, addPurchase, setNextPurchaseResult, isAcknowledged, reset.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingStore {
  private static final List<JSONObject> products = new ArrayList<>();
  private static final List<JSONObject> purchases = new ArrayList<>();
  private static int nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
  // the product of the buy intent handed out last
  private static SkuDetails buying;
  // the client created last; ProxyBillingActivity reports to its listener
  static b_2 client;

  // Test entry point: the store sells productId of type ("inapp" or "subs") at price (e.g. "$1.99").
  public static synchronized void addProduct(String productId, String type, String price) {
    products.add(json("productId", productId, "type", type, "price", price, "title", productId, "description", productId));
  }

  // Test entry point: the user already owns productId of type.
  public static synchronized void addPurchase(String productId, String type, boolean acknowledged) {
    purchases.add(json("productId", productId, "type", type, "purchaseToken", "token-" + productId + "-" + (purchases.size() + 1),
        "purchaseState", 0, "purchaseTime", System.currentTimeMillis(), "acknowledged", acknowledged));
  }

  // Test entry point: the result (a BillingResponseCode) of the next launched purchase only.
  public static synchronized void setNextPurchaseResult(int responseCode) {
    nextPurchaseResult = responseCode;
  }

  // Test entry point: whether the user owns productId and the purchase was acknowledged.
  public static synchronized boolean isAcknowledged(String productId) {
    for (JSONObject purchase : purchases) {
      if (purchase.optString("productId").equals(productId) && purchase.optBoolean("acknowledged")) {
        return true;
      }
    }
    return false;
  }

  // Test entry point: forget every product, purchase and set result.
  public static synchronized void reset() {
    products.clear();
    purchases.clear();
    nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
    buying = null;
  }

  static synchronized List<SkuDetails> skuDetails(String type, List<String> skus, String packageName) {
    List<SkuDetails> found = new ArrayList<>();
    for (JSONObject product : products) {
      if (product.optString("type").equals(type) && skus.contains(product.optString("productId"))) {
        try {
          JSONObject details = new JSONObject(product.toString());
          details.put("packageName", packageName);
          found.add(new SkuDetails(details.toString()));
        } catch (JSONException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return found;
  }

  static synchronized List<Purchase> purchases(String type) {
    List<Purchase> owned = new ArrayList<>();
    for (JSONObject purchase : purchases) {
      if (purchase.optString("type").equals(type)) {
        owned.add(purchase(purchase));
      }
    }
    return owned;
  }

  // getBuyIntent: ITEM_ALREADY_OWNED if owned, else OK with a BUY_INTENT that opens ProxyBillingActivity
  public static synchronized Bundle buyIntent(Context context, SkuDetails skuDetails) {
    Bundle bundle = new Bundle();
    for (JSONObject purchase : purchases) {
      if (purchase.optString("productId").equals(skuDetails.a())) {
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED);
        bundle.putString("DEBUG_MESSAGE", "Item is already owned.");
        return bundle;
      }
    }
    buying = skuDetails;
    Intent intent = new Intent(context, ProxyBillingActivity.class);
    bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
    bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    return bundle;
  }

  // the set result of this purchase; the next one is cancelled again
  static synchronized int takePurchaseResult() {
    int result = nextPurchaseResult;
    nextPurchaseResult = BillingClient.BillingResponseCode.USER_CANCELED;
    return result;
  }

  // the user now owns the product being bought, not yet acknowledged
  static synchronized Purchase recordPurchase() {
    addPurchase(buying.a(), buying.b(), false);
    return purchase(purchases.get(purchases.size() - 1));
  }

  public static synchronized boolean acknowledge(String token) {
    for (JSONObject purchase : purchases) {
      if (purchase.optString("purchaseToken").equals(token)) {
        try {
          purchase.put("acknowledged", true);
        } catch (JSONException e) {
          throw new IllegalStateException(e);
        }
        return true;
      }
    }
    return false;
  }

  private static Purchase purchase(JSONObject json) {
    try {
      return new Purchase(json.toString());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static JSONObject json(Object... keysAndValues) {
    JSONObject object = new JSONObject();
    try {
      for (int i = 0; i < keysAndValues.length; i += 2) {
        object.put((String) keysAndValues[i], keysAndValues[i + 1]);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return object;
  }
}
