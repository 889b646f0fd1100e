// Stand-in for OkHttp 3's Platform (obfuscated l7.e_2): the stack trace kept for a resource that
// must be closed.
package l7;

public class e_2 {
    public static final e_2 a = new e_2();

    public Object h(String closer) {
        // Always a Throwable here; OkHttp gives one only when fine logging is on.
        return new Throwable(closer);
    }
}
