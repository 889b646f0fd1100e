// Stand-in for OkHttp 3's RealConnection (obfuscated h7.c_2): the raw socket of a connection. The
// stand-in call talks through HttpURLConnection, which keeps its socket, so it cancels through the
// codec and never sets a connection.
package h7;

import java.net.Socket;

public final class c_2 {
    public Socket d;
}
