// Stand-in for AppLovin's interstitial ad: no ad is ever ready, so none is shown.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {

	public static boolean isAdReadyToDisplay(Context context) {
		return false;
	}

	public static void show(Context context) {
	}
}
