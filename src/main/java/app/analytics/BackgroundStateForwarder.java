/*
 * Passes app background changes from BackgroundDetector to the database connection: it interrupts
 * the connection when the app goes to the background and resumes it when the app returns. The
 * AndroidPlatform argument is accepted but not stored.
 */
package app.analytics;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.database.android.AndroidPlatform;

import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.database.connection.PersistentConnection;

public class BackgroundStateForwarder implements BackgroundDetector.BackgroundStateChangeListener {
    public final PersistentConnection registry;

    public BackgroundStateForwarder(AndroidPlatform parent, PersistentConnection registry) {
        this.registry = registry;
    }

    /**
     * The marker is present only while the app is in the background. The registry must be a
     * PersistentConnectionImpl.
     */
    @Override
    public void onBackgroundStateChanged(boolean isBackground) {
        // Interrupt and resume both use this one string, so they act on the same reason.
        String marker = "app_in_background";
        if (isBackground) ((PersistentConnectionImpl) this.registry).interrupt(marker);
        else ((PersistentConnectionImpl) this.registry).resume(marker);
    }
}
