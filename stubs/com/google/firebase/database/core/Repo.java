// Stand-in for the realtime database's Repo: runs scheduled tasks on the main looper and keeps
// the event registrations added to it.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class Repo {
  public final List<EventRegistration> registrations = new ArrayList<>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public void schedule(Runnable task) {
    // Runs on the main thread here; the real repo uses its own run loop.
    handler.post(task);
  }

  public void addEventCallback(EventRegistration registration) {
    registrations.add(registration);
  }
}
