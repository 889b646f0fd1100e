// Stand-in for the billing library's BillingResult (obfuscated q1.e_2): response code and debug message.
package q1;

public final class e_2 {
  public int a;
  public String b;
}
