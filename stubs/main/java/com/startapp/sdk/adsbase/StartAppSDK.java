/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: only the calls that
 * BaseThemeActivity makes, and it serves no ads.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
