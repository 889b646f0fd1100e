package app.analytics;

import callbacks.ReferenceUpdater;

import java.util.concurrent.atomic.AtomicReference;

import bridge.AnalyticsBridge;
import components.OptionalValue;
import connector.AnalyticsClient;
import deferred.DeferredValue;

public class DeferredAnalytics implements AnalyticsBridge {
    public final DeferredValue<AnalyticsClient> connectorProvider;
    public final AtomicReference<AnalyticsClient> connectorRef;

    /**
     * connectorRef starts empty. The provider must also be an OptionalValue, or the cast below
     * throws.
     */
    public DeferredAnalytics(DeferredValue<AnalyticsClient> provider) {
        super();
        this.connectorProvider = provider;
        this.connectorRef = new AtomicReference<>();

        ReferenceUpdater updater = new ReferenceUpdater(this);
        ((OptionalValue) provider).whenAvailable(updater);
    }
}
