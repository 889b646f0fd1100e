// Stand-in for OkHttp 3's RetryAndFollowUpInterceptor (obfuscated i7.i_2): the call's stack trace,
// canceled flag and stream allocation.
package i7;

public final class i_2 {
    public Object d;
    public volatile boolean e;
    public volatile h7.f_2 c;
}
