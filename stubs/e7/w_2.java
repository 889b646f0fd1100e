// Stand-in for OkHttp 3's Request (obfuscated e7.w_2): a URL and its headers.
package e7;

public final class w_2 {
    final r_2 url;
    final q_2 headers;

    w_2(r_2 url, q_2 headers) {
        this.url = url;
        this.headers = headers;
    }

    /** Request.Builder. */
    public static final class a_2 {
        private r_2 url;
        public final q_2.a_2 c = new q_2.a_2();

        public a_2 d(r_2 url) {
            this.url = url;
            return this;
        }

        public w_2 a() {
            // No url check here; OkHttp's build throws when the url is unset.
            return new w_2(url, new q_2(c.a));
        }
    }
}
