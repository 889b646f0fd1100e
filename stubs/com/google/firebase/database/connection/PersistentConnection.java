// Stand-in for the realtime database's PersistentConnection (type only).
package com.google.firebase.database.connection;

public interface PersistentConnection {
}
