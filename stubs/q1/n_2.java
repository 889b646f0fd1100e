// Stand-in for the billing library's BillingResults (obfuscated q1.n_2): fixed results the client reports.
package q1;

public final class n_2 {
  public static final e_2 b = of(-2, "Client does not support acknowledging purchases.");
  public static final e_2 g = of(-2, "Client does not support extra params.");
  public static final e_2 h = of(-2, "Client does not support offer id token.");
  public static final e_2 i = of(5, "Invalid purchase token.");
  public static final e_2 j = of(6, "An internal error occurred.");
  public static final e_2 k = of(0, "");
  public static final e_2 l = of(-1, "Service connection is disconnected.");
  public static final e_2 m = of(-3, "Timeout communicating with service.");
  public static final e_2 n = of(-2, "Client does not support subscriptions.");
  public static final e_2 o = of(-2, "Client does not support multi-item purchases.");

  static e_2 of(int code, String message) {
    e_2 result = new e_2();
    result.a = code;
    result.b = message;
    return result;
  }
}
