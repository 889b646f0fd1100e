// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration: what initialization reports (type only).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
