// Stand-in for the realtime database's auth-provider lambda: stores the provided client in the
// DeferredAnalytics' reference.
package callbacks;

import app.analytics.DeferredAnalytics;

import connector.AnalyticsClient;

import deferred.DeferredValue;
import deferred.ValueProvider;

public final class ReferenceUpdater implements DeferredValue.Handler<AnalyticsClient> {
  public final DeferredAnalytics target;

  public ReferenceUpdater(DeferredAnalytics target) {
    this.target = target;
  }

  @Override
  public void onAvailable(ValueProvider<AnalyticsClient> provider) {
    target.connectorRef.set(provider.get());
  }
}
