/*
 * Holds a deferred auth provider plus an atomic slot for the resolved one. The constructor hands
 * whenAvailable a ReferenceUpdater built on this object, so the slot is filled when the provider
 * arrives, and the tests show it filled at once when set.
 */
package app.analytics;

import callbacks.ReferenceUpdater;

import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Deferred;

public class AndroidAuthTokenProvider implements TokenProvider {
    public final Deferred<InternalAuthProvider> deferredAuthProvider;
    public final AtomicReference<InternalAuthProvider> authProviderRef;

    /**
     * authProviderRef starts empty. The provider must also be an OptionalProvider, or the cast below
     * throws.
     */
    public AndroidAuthTokenProvider(Deferred<InternalAuthProvider> provider) {
        super();
        this.deferredAuthProvider = provider;
        this.authProviderRef = new AtomicReference<>();

        ReferenceUpdater updater = new ReferenceUpdater(this);
        ((OptionalProvider) provider).whenAvailable(updater);
    }
}
