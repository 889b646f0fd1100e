// Stand-in for firebase-components' OptionalProvider<T>: a deferred value whose provider is set
// later; handlers run once it is set (at once if it already is).
package components;

import deferred.DeferredValue;
import deferred.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public final class OptionalValue<T> implements DeferredValue<T> {
  private ValueProvider<T> provider;
  private final List<DeferredValue.Handler<T>> handlers = new ArrayList<>();

  public void whenAvailable(DeferredValue.Handler<T> handler) {
    ValueProvider<T> available;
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
  public void set(ValueProvider<T> provider) {
    List<DeferredValue.Handler<T>> waiting;
    synchronized (this) {
      this.provider = provider;
      waiting = new ArrayList<>(handlers);
      handlers.clear();
    }
    for (DeferredValue.Handler<T> handler : waiting) {
      handler.onAvailable(provider);
    }
  }
}
