package app.analytics;

import lifecycle.BackgroundMonitor;
import tracking.DefaultStateRegistry;
import tracking.StateRegistry;

public class BackgroundStateForwarder implements BackgroundMonitor.StateListener {
    public final StateRegistry logger;

    public BackgroundStateForwarder(AnalyticsComponent parent, StateRegistry logger) {
        this.logger = logger;
    }

    /**
     * The marker is present only while the app is in the background. The logger must be a
     * DefaultStateRegistry.
     */
    @Override
    public void onBackgroundStateChanged(boolean isBackground) {
        String msg = "app_in_background";
        if (isBackground) ((DefaultStateRegistry) this.logger).add(msg);
        else ((DefaultStateRegistry) this.logger).remove(msg);
    }
}
