// Stand-in for OkHttp 3's StreamAllocation (obfuscated h7.f_2): a call's canceled flag, codec and
// connection, guarded by the lock d (the connection pool in OkHttp).
package h7;

public final class f_2 {
    public final Object d = new Object();
    public boolean m;
    public i7.c_2 n;
    public c_2 j;
}
