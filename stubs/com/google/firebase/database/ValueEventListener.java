// Stand-in for the realtime database's ValueEventListener; MainApp's listener implements nothing.
package com.google.firebase.database;

public interface ValueEventListener {
}
