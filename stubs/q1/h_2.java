// Stand-in for the billing library's SkuDetailsParams (obfuscated q1.h_2): sku type and ids to look up.
package q1;

import java.util.List;

public class h_2 {
  public String a;
  public List<String> b;
}
