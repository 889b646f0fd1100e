/*
 * Waits for the auth provider to become available. It then registers a new ConnectorCallback,
 * built with variant 1 and carrying the same executor and token-change listener, on the
 * InternalAuthProvider that the provider yields.
 */
package app.analytics;

import java.util.concurrent.ExecutorService;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ConnectorCallback implements Deferred.DeferredHandler {
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener callback;

    /**
     * Both branches assign the same two fields, so variant has no effect on the stored state.
     */
    public ConnectorCallback(ExecutorService executorService, TokenProvider.TokenChangeListener handler, int variant) {
        if (variant != 1) {
            this.executor = executorService;
            this.callback = handler;
            return;
        }
        this.executor = executorService;
        this.callback = handler;
    }

    @Override
    public void onAvailable(Provider job) {
        ((InternalAuthProvider) job.get()).register(new ConnectorCallback(this.executor, this.callback, 1));
    }
}
