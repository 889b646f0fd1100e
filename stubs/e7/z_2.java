// Stand-in for OkHttp 3's Response (obfuscated e7.z_2): status code, status message and body.
package e7;

public final class z_2 {
    public final int c_4;
    public final String d;
    public final b0_2 g;

    public z_2(int code, String message, b0_2 body) {
        this.c_4 = code;
        this.d = message;
        this.g = body;
    }
}
