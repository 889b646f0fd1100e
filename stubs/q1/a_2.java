// Stand-in for the billing library's AcknowledgePurchaseParams (obfuscated q1.a_2): the token to acknowledge.
package q1;

public final class a_2 {
  public String a;
}
