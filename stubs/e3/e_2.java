// Stand-in for datatransport's CreationContextFactory (obfuscated e3.e_2); used as a type only.
package e3;

public class e_2 {
}
