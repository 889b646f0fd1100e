// Stand-in for Firebase Auth's InternalAuthProvider: takes ID-token listeners.
package com.google.firebase.auth.internal;

import com.google.firebase.inject.Deferred;

public interface InternalAuthProvider {
  void register(Deferred.DeferredHandler<?> listener);
}
