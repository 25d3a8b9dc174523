/*
 * Stand-in for the StartApp ad SDK's splash settings: only the calls that BaseThemeActivity
 * makes. The stand-in StartAppAd shows no splash, so the settings are not kept.
 */
package com.startapp.sdk.ads.splash;

public class SplashConfig {
	public enum Theme { USER_DEFINED }

	public enum MinSplashTime { REGULAR }

	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setCustomScreen(int layoutId) {
		return this;
	}

	public SplashConfig setMinSplashTime(MinSplashTime minSplashTime) {
		return this;
	}
}
