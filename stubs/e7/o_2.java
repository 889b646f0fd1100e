// Stand-in for OkHttp 3's EventListener.factory(listener) lambda (obfuscated e7.o_2): hands every
// call the one listener it holds.
package e7;

public final class o_2 {
    public final Object a;

    public o_2(Object listener) {
        this.a = listener;
    }
}
