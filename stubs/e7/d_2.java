// Stand-in for OkHttp 3's Call (obfuscated e7.d_2): one request made ready to run; a_2 is Call.Factory.
package e7;

public interface d_2 {

    /** Call.Factory: what makes calls (the client). */
    interface a_2 {
    }
}
