// Stand-in for the realtime database's DatabaseException.
package database;

public class DatabaseStateException extends RuntimeException {
  public DatabaseStateException(String message) {
    super(message);
  }
}
