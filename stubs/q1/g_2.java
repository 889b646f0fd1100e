// Stand-in for the billing library's PurchasesUpdatedListener (obfuscated q1.g_2).
package q1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
  void e(e_2 result, List<Purchase> purchases);
}
