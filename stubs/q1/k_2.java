// Stand-in for the billing library's acknowledge timeout (obfuscated q1.k_2): reports SERVICE_TIMEOUT.
package q1;

public class k_2 implements Runnable {
  public final b_2 a;

  public k_2(b_2 listener) {
    a = listener;
  }

  @Override
  public void run() {
    a.a(n_2.m);
  }
}
