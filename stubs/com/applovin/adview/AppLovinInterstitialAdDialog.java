// Stand-in for AppLovin's interstitial dialog type; the app only declares a field of it.
package com.applovin.adview;

public interface AppLovinInterstitialAdDialog {
}
