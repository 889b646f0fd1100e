package app.analytics;

import java.util.concurrent.ExecutorService;

import bridge.AnalyticsBridge;
import connector.AnalyticsClient;
import deferred.DeferredValue;
import deferred.ValueProvider;

public final class ConnectorCallback implements DeferredValue.Handler {
    public final ExecutorService executor;
    public final AnalyticsBridge.ConnectorHandler callback;

    public ConnectorCallback(ExecutorService executorService, AnalyticsBridge.ConnectorHandler handler, int variant) {
        if (variant != 1) {
            this.executor = executorService;
            this.callback = handler;
            return;
        }
        this.executor = executorService;
        this.callback = handler;
    }

    /**
     * Runs once the deferred client exists, and registers a fresh callback that reuses this
     * executor and handler.
     */
    @Override
    public void onAvailable(ValueProvider job) {
        ((AnalyticsClient) job.get()).register(new ConnectorCallback(this.executor, this.callback, 1));
    }
}
