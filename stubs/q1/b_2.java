// Stand-in for the billing library's AcknowledgePurchaseResponseListener (obfuscated q1.b_2).
package q1;

public interface b_2 {
  void a(e_2 result);
}
