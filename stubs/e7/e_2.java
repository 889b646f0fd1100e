// Stand-in for OkHttp 3's Callback (obfuscated e7.e_2): told the response of an async call. Only
// onResponse, as d; the app's fetcher has no onFailure.
package e7;

public interface e_2 {
    void d(d_2 call, z_2 response);
}
