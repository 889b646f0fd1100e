// Stand-in for OkHttp 3's internal Util (obfuscated f7.c_2): closeQuietly for a socket.
package f7;

import java.io.IOException;
import java.net.Socket;

public final class c_2 {
    public static void e(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
