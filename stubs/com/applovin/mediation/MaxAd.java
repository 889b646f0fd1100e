// Stand-in for the AppLovin MAX SDK's MaxAd: the handle of one loaded ad (type only).
package com.applovin.mediation;

public interface MaxAd {
}
