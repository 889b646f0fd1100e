// Stand-in for OkHttp 3's Headers (obfuscated e7.q_2): request headers as name, value, name, value...
package e7;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    final List<String> namesAndValues;

    q_2(List<String> namesAndValues) {
        this.namesAndValues = new ArrayList<>(namesAndValues);
    }

    /** Headers.Builder. */
    public static final class a_2 {
        public final List<String> a = new ArrayList<>();

        /** Checks a header: a non-empty name of visible ASCII, a value of printable ASCII or tabs. */
        public a_2 b(String name, String value) {
            if (name.isEmpty()) {
                throw new IllegalArgumentException("name is empty");
            }
            for (int i = 0; i < name.length(); i++) {
                char ch = name.charAt(i);
                if (ch <= ' ' || ch >= 0x7f) {
                    // The char code is decimal here; OkHttp prints it in hex.
                    throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + i + " in header name: " + name);
                }
            }
            for (int i = 0; i < value.length(); i++) {
                char ch = value.charAt(i);
                if ((ch < ' ' && ch != '\t') || ch >= 0x7f) {
                    throw new IllegalArgumentException("Unexpected char " + (int) ch + " at " + i + " in " + name + " value: " + value);
                }
            }
            return this;
        }
    }
}
