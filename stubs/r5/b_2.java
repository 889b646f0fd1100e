// Stand-in for the realtime database's ConnectionAuthTokenProvider (obfuscated r5.b_2); only its
// callback type (Callback: token or error message) is used.
package r5;

public interface b_2 {
  interface Callback {
    void onSuccess(String token);

    void onError(String message);
  }
}
