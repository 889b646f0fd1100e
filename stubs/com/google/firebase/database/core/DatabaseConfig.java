// Stand-in for the realtime database's DatabaseConfig: frozen once a repo uses it.
package com.google.firebase.database.core;

public final class DatabaseConfig {
  public boolean frozen;
  public boolean persistenceEnabled;
}
