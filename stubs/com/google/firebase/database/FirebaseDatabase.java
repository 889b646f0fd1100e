// Stand-in for FirebaseDatabase: one in-memory database per application set up by
// com.google.firebase.FirebaseApp; its repo is built by the first getReference().
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;

import java.util.Map;
import java.util.WeakHashMap;

import t5.j_2;

public final class FirebaseDatabase {
  // Keyed on the Application, so a new Application (a new process) gets a new database.
  private static final Map<Context, FirebaseDatabase> instances = new WeakHashMap<>();

  public Repo repo;
  public final DatabaseConfig config = new DatabaseConfig();

  public static FirebaseDatabase getInstance() {
    Context application = FirebaseApp.application;
    if (application == null) {
      throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not been called");
    }
    synchronized (instances) {
      FirebaseDatabase client = instances.get(application);
      if (client == null) {
        client = new FirebaseDatabase();
        instances.put(application, client);
      }
      return client;
    }
  }

  // The root reference; the first call freezes the settings and builds the repo.
  public synchronized DatabaseReference getReference() {
    if (repo == null) {
      synchronized (config) {
        config.frozen = true;
      }
      repo = new Repo();
    }
    return new DatabaseReference(repo, new j_2(""));
  }
}
