// Stand-in for firebase-inject's Deferred<T>: a value that may arrive later; Handler runs then.
package com.google.firebase.inject;

public interface Deferred<T> {
  interface DeferredHandler<T> {
    void onAvailable(Provider<T> provider);
  }
}
