// Stand-in for OkHttp 3's RealCall (obfuscated e7.v_2): one request, run once over
// HttpURLConnection; a_2 is its async form, run by the client's dispatcher.
package e7;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public final class v_2 implements d_2 {
    public final t_2 a;
    public final i7.i_2 b = new i7.i_2();
    /** Event listener. */
    public Object c;
    final w_2 d;
    /** Executed. */
    public boolean f;

    public v_2(t_2 client, w_2 request, boolean forWebSocket) {
        this.a = client;
        this.d = request;
    }

    /** Sends the request and reads the status; the body is left open for the caller. */
    z_2 getResponse() throws IOException {
        h7.f_2 allocation = new h7.f_2();
        b.c = allocation;
        HttpURLConnection connection = (HttpURLConnection) d.url.url.openConnection();
        List<String> namesAndValues = d.headers.namesAndValues;
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            connection.addRequestProperty(namesAndValues.get(i), namesAndValues.get(i + 1));
        }
        synchronized (allocation.d) {
            if (b.e || allocation.m) {
                throw new IOException("Canceled");
            }
            allocation.n = connection::disconnect;
        }
        int code = connection.getResponseCode();
        InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        if (stream == null) {
            stream = new ByteArrayInputStream(new byte[0]);
        }
        String message = connection.getResponseMessage();
        return new z_2(code, message == null ? "" : message, new b0_2(stream, connection.getContentLengthLong()));
    }

    /** RealCall.AsyncCall: runs the call and answers the callback. */
    public final class a_2 implements Runnable {
        private final e_2 callback;

        public a_2(e_2 responseCallback) {
            this.callback = responseCallback;
        }

        String host() {
            return d.url.url.getHost();
        }

        @Override
        public void run() {
            try {
                // A call canceled after the status arrives still reaches d here; OkHttp 3 sends it
                // to c as canceled.
                callback.d(v_2.this, getResponse());
            } catch (IOException ex) {
                callback.c(v_2.this, ex);
            } finally {
                a.a.finished(this);
            }
        }
    }
}
