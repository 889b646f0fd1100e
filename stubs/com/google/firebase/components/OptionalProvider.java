// Stand-in for firebase-components' OptionalProvider<T>: a deferred value whose provider is set
// later; handlers run once it is set (at once if it already is).
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class OptionalProvider<T> implements Deferred<T> {
  private Provider<T> provider;
  private final List<Deferred.DeferredHandler<T>> handlers = new ArrayList<>();

  public void whenAvailable(Deferred.DeferredHandler<T> handler) {
    Provider<T> available;
    synchronized (this) {
      available = provider;
      if (available == null) {
        handlers.add(handler);
        return;
      }
    }
    handler.onAvailable(available);
  }

  // Sets the provider and runs the waiting handlers.
  public void set(Provider<T> provider) {
    List<Deferred.DeferredHandler<T>> waiting;
    synchronized (this) {
      // A second set replaces the provider here; Firebase throws instead.
      this.provider = provider;
      waiting = new ArrayList<>(handlers);
      handlers.clear();
    }
    for (Deferred.DeferredHandler<T> handler : waiting) {
      handler.onAvailable(provider);
    }
  }
}
