// Stand-in for the billing library's BillingFlowParams (obfuscated q1.d_2): what a purchase flow buys.
package q1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {
  public boolean a;
  public String b;
  public String c;
  public String d;
  public int e;
  public ArrayList<SkuDetails> f;
  public boolean g;
}
