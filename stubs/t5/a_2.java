// Stand-in for the realtime database's TokenProvider (obfuscated t5.a_2); type only, implemented
// through com.google.firebase.database.core.TokenProvider.
package t5;

public interface a_2 {
}
