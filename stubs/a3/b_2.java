// Stand-in for datatransport's runtime Encoding (obfuscated a3.b_2): the name of a payload encoding.
package a3;

public final class b_2 {
  public final String a;

  public b_2(String name) {
    this.a = name;
  }
}
