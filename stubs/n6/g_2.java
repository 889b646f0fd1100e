// Stand-in for a Firebase Messaging class (obfuscated n6.g_2) whose static int is only read into an unused
// local (a class-initialisation trigger).
package n6;

public final class g_2 {
  public static int a;
}
