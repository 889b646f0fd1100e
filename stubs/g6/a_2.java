// Stand-in for firebase-encoders' DataEncoder (obfuscated g6.a_2); used as a type only (i6.d_2 implements it).
package g6;

public interface a_2 {
}
