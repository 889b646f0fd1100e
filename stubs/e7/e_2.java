// Stand-in for OkHttp 3's Callback (obfuscated e7.e_2): told the response of an async call
// (onResponse, as d) or its failure (onFailure, as c).
package e7;

import java.io.IOException;

public interface e_2 {
    void d(d_2 call, z_2 response);

    void c(d_2 call, IOException e);
}
