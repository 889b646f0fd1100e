// Stand-in for OkHttp 3's HttpCodec (obfuscated i7.c_2): the exchange under way; cancel() drops it.
package i7;

public interface c_2 {
    void cancel();
}
