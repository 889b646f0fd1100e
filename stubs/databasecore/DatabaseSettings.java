// Stand-in for the realtime database's DatabaseConfig: frozen once a repo uses it.
package databasecore;

public final class DatabaseSettings {
  public boolean frozen;
  public boolean persistenceEnabled;
}
