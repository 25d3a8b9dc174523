/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: only the calls that
 * BaseThemeActivity makes, and it shows no splash ad.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;

import com.startapp.sdk.ads.splash.SplashConfig;

public class StartAppAd {
	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
	}
}
