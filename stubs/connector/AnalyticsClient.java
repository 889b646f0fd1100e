// Stand-in for Firebase Auth's InternalAuthProvider: takes ID-token listeners.
package connector;

import deferred.DeferredValue;

public interface AnalyticsClient {
  void register(DeferredValue.Handler<?> listener);
}
