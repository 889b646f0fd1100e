// Stand-in for the AppLovin SDK's AppLovinSdk: one instance per process; initialization completes
// at once and reports a plain configuration through a main-looper post.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
  private static AppLovinSdk instance;

  public static synchronized AppLovinSdk getInstance(Context context) {
    if (instance == null) {
      instance = new AppLovinSdk();
    }
    return instance;
  }

  // The stand-in serves every ad itself: there is no mediation to choose.
  public void setMediationProvider(String mediationProvider) {
  }

  public static void initializeSdk(Context context, SdkInitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
    }));
  }

  public interface SdkInitializationListener {
    void onSdkInitialized(AppLovinSdkConfiguration configuration);
  }
}
