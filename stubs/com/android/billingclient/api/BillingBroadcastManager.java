// Stand-in for the billing library's BillingBroadcastManager (type of BillingClientImpl.d): the app's
// SwitchHolder kind 4 holds its purchases-updated receiver; y() is destroy().
package com.android.billingclient.api;

import android.content.Context;

import app.ui.SwitchHolder;

public class BillingBroadcastManager {
  public final SwitchHolder a;

  public BillingBroadcastManager(Context context, q1.g_2 listener) {
    a = new SwitchHolder(context, listener);
  }

  public void y() {
    a.unregisterReceiver();
  }
}
