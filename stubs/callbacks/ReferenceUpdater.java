// Stand-in for the realtime database's auth-provider lambda: stores the provided client in the
// AndroidAuthTokenProvider' reference.
package callbacks;

import app.analytics.AndroidAuthTokenProvider;

import com.google.firebase.auth.internal.InternalAuthProvider;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class ReferenceUpdater implements Deferred.DeferredHandler<InternalAuthProvider> {
  public final AndroidAuthTokenProvider target;

  public ReferenceUpdater(AndroidAuthTokenProvider target) {
    this.target = target;
  }

  @Override
  public void onAvailable(Provider<InternalAuthProvider> provider) {
    target.authProviderRef.set(provider.get());
  }
}
