// Stand-in for the billing library's BillingClientStateListener (obfuscated q1.c_2).
package q1;

public interface c_2 {
  void a(e_2 result);

  void b();
}
