// Stand-in for AdMob's interstitial ad type; the app only declares a field of it.
package com.google.android.gms.ads;

public class InterstitialAd {
}
