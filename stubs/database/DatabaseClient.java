// Stand-in for FirebaseDatabase: one in-memory database per application set up by
// bootstrap.ServiceInitializer; its repo is built by the first getReference().
package database;

import android.content.Context;

import bootstrap.ServiceInitializer;

import databasecore.DatabaseSettings;
import databasecore.Repo;

import java.util.Map;
import java.util.WeakHashMap;

import t5.j_2;

public final class DatabaseClient {
  // Keyed on the Application, so a new Application (a new process) gets a new database.
  private static final Map<Context, DatabaseClient> instances = new WeakHashMap<>();

  public Repo repo;
  public final DatabaseSettings config = new DatabaseSettings();

  public static DatabaseClient getInstance() {
    Context application = ServiceInitializer.application;
    if (application == null) {
      throw new IllegalStateException("ServiceInitializer.initialize(Context) has not been called");
    }
    synchronized (instances) {
      DatabaseClient client = instances.get(application);
      if (client == null) {
        client = new DatabaseClient();
        instances.put(application, client);
      }
      return client;
    }
  }

  // The root reference; the first call freezes the settings and builds the repo.
  public synchronized DatabaseRef getReference() {
    if (repo == null) {
      synchronized (config) {
        config.frozen = true;
      }
      repo = new Repo();
    }
    return new DatabaseRef(repo, new j_2(""));
  }
}
