// Stand-in for datatransport's CCT LogResponse value (obfuscated c3.h_2): the wait the server asks for.
package c3;

public final class h_2 extends n_2 {
  public final long a;

  public h_2(long nextRequestWaitMillis) {
    this.a = nextRequestWaitMillis;
  }
}
