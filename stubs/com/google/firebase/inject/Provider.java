// Stand-in for firebase-inject's Provider<T>.
package com.google.firebase.inject;

public interface Provider<T> {
  T get();
}
