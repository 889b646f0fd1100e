// Stand-in for firebase-inject's Deferred<T>: a value that may arrive later; Handler runs then.
package deferred;

public interface DeferredValue<T> {
  interface Handler<T> {
    void onAvailable(ValueProvider<T> provider);
  }
}
