// Stand-in for the billing library's SkuDetailsResponseListener (obfuscated q1.i_2).
package q1;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i_2 {
  void a(e_2 result, List<SkuDetails> skuDetailsList);
}
