// Stand-in for OkHttp 3's OkHttpClient (obfuscated e7.t_2): a dispatcher and an event listener
// factory whose listener hears nothing (EventListener.NONE).
package e7;

public class t_2 implements d_2.a_2 {
    public final l_2 a = new l_2();
    public final Object f = new o_2(new Object());
}
