package app.analytics;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import tracking.DefaultStateRegistry;
import tracking.StateRegistry;

public class BackgroundStateForwarder implements BackgroundDetector.BackgroundStateChangeListener {
    public final StateRegistry registry;

    public BackgroundStateForwarder(AnalyticsComponent parent, StateRegistry registry) {
        this.registry = registry;
    }

    /**
     * The marker is present only while the app is in the background. The registry must be a
     * DefaultStateRegistry.
     */
    @Override
    public void onBackgroundStateChanged(boolean isBackground) {
        String marker = "app_in_background";
        if (isBackground) ((DefaultStateRegistry) this.registry).add(marker);
        else ((DefaultStateRegistry) this.registry).remove(marker);
    }
}
