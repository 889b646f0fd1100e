// Stand-in for datatransport's CctTransportBackend (obfuscated b3.c_2): holds the body encoder and the read
// timeout that SharedCallback kind 2 (the send) uses, plus its request and response records.
package b3;

import java.net.URL;

public class c_2 {
  public final g6.a_2 a;
  public final int g;

  public c_2(g6.a_2 encoder, int readTimeoutMillis) {
    this.a = encoder;
    this.g = readTimeoutMillis;
  }

  // HttpRequest: where to post, the batch to post, and the optional API key.
  public static final class a_2 {
    public final URL a;
    public final c3.j_2 b;
    public final String c;

    public a_2(URL url, c3.j_2 body, String apiKey) {
      this.a = url;
      this.b = body;
      this.c = apiKey;
    }
  }

  // HttpResponse: status code, redirect target (or null) and the wait the server asks for.
  public static final class b_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b_2(int code, URL redirectUrl, long nextRequestMillis) {
      this.a = code;
      this.b = redirectUrl;
      this.c = nextRequestMillis;
    }
  }
}
