// Stand-in for the AppLovin MAX SDK's MaxError: the reason of a failed load or show (type only;
// the stand-in's loads never fail).
package com.applovin.mediation;

public interface MaxError {
}
