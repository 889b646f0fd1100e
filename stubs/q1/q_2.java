// Stand-in for the billing library's BillingBroadcastReceiver (obfuscated q1.q_2): hands a
// purchases-updated broadcast (response code, debug message, purchase JSON list) to the listener.
package q1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.SwitchHolder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class q_2 extends BroadcastReceiver {
  public final g_2 a;
  public boolean b;
  public final SwitchHolder c;

  public q_2(SwitchHolder manager, g_2 listener) {
    c = manager;
    a = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    e_2 result = n_2.of(zza.zza(extras, "BillingBroadcastManager"), zza.zzh(extras, "BillingBroadcastManager"));
    List<Purchase> purchases = null;
    ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    if (data != null) {
      purchases = new ArrayList<>();
      try {
        for (String json : data) {
          purchases.add(new Purchase(json));
        }
      } catch (JSONException e) {
        zza.zzk("BillingBroadcastManager", "Got an exception trying to decode the purchase: " + e);
        purchases = null;
      }
    }
    a.e(result, purchases);
  }
}
