// Stand-in for OkHttp 3's HttpUrl (obfuscated e7.r_2): an http or https URL.
package e7;

import java.net.MalformedURLException;
import java.net.URL;

public final class r_2 {
    final URL url;

    r_2(URL url) {
        this.url = url;
    }

    /** HttpUrl.Builder. */
    public static final class a_2 {
        private URL parsed;

        /**
         * Parses input, against base when one is given. Returns the parse result: 1 success,
         * 2 not a URL, 3 not http or https, 5 no host.
         */
        public int c(r_2 base, String input) {
            URL url;
            try {
                url = base == null ? new URL(input) : new URL(base.url, input);
            } catch (MalformedURLException e) {
                // Unknown schemes such as foo: give 2 here; OkHttp reports them as unsupported.
                return 2;
            }
            if (!url.getProtocol().equals("http") && !url.getProtocol().equals("https")) {
                return 3;
            }
            if (url.getHost().isEmpty()) {
                return 5;
            }
            parsed = url;
            return 1;
        }

        public r_2 a() {
            return new r_2(parsed);
        }
    }
}
