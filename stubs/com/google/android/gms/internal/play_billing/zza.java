// Stand-in for the billing library's BillingHelper (com.google.android.gms.internal.play_billing.zza):
// logging and Bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public final class zza {
  // log a warning
  public static void zzk(String tag, String message) {
    Log.w(tag, message);
  }

  // log verbose
  public static void zzj(String tag, String message) {
    Log.v(tag, message);
  }

  // the extra params of a buy intent request
  public static Bundle zze(q1.d_2 params, boolean apiV9Supported, boolean enablePendingPurchases, String version) {
    Bundle extras = new Bundle();
    extras.putString("playBillingLibraryVersion", version);
    if (params.e != 0) {
      extras.putInt("prorationMode", params.e);
    }
    if (!TextUtils.isEmpty(params.b)) {
      extras.putString("accountId", params.b);
    }
    if (!TextUtils.isEmpty(params.c)) {
      extras.putString("oldSku", params.c);
    }
    if (!TextUtils.isEmpty(params.d)) {
      extras.putString("obfuscatedProfileId", params.d);
    }
    if (params.g) {
      extras.putBoolean("vr", true);
    }
    if (apiV9Supported && enablePendingPurchases) {
      extras.putBoolean("enablePendingPurchases", true);
    }
    return extras;
  }

  // the response code of a Bundle (ERROR if there is no Bundle)
  public static int zza(Bundle bundle, String tag) {
    if (bundle == null) {
      zzk(tag, "Unexpected null bundle received!");
      return 6;
    }
    return bundle.getInt("RESPONSE_CODE");
  }

  // the debug message of a Bundle ("" if none)
  public static String zzh(Bundle bundle, String tag) {
    return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
  }
}
