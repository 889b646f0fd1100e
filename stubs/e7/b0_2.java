// Stand-in for OkHttp 3's ResponseBody (obfuscated e7.b0_2): the response's byte stream and its
// declared length.
package e7;

import java.io.IOException;
import java.io.InputStream;

public final class b0_2 {
    private final InputStream stream;
    private final long contentLength;

    public b0_2(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    /** Declared length, -1 when unknown. */
    public long d() {
        return contentLength;
    }

    public Source g() {
        return () -> stream;
    }

    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /** okio's BufferedSource: c0() is inputStream(). */
    public interface Source {
        InputStream c0();
    }
}
