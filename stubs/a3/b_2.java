// Stand-in for datatransport's runtime Encoding (obfuscated a3.b_2): a payload encoding (type only; nothing
// reads its name).
package a3;

public final class b_2 {
}
