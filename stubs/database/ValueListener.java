// Stand-in for the realtime database's ValueEventListener; MainApp's listener implements nothing.
package database;

public interface ValueListener {
}
