// Stand-in for firebase-inject's Provider<T>.
package deferred;

public interface ValueProvider<T> {
  T get();
}
