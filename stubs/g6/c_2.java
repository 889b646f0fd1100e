// Stand-in for firebase-encoders' EncodingException (obfuscated g6.c_2): a value could not be encoded.
package g6;

public class c_2 extends RuntimeException {
  public c_2(String message, Throwable cause) {
    super(message, cause);
  }
}
