/*
 * Runs the same renderer choice as BaseThemeActivity as a libGDX live wallpaper, and is made
 * concrete by subclasses. onCreateApplication builds a configuration with fill resolution and
 * sensors and wakelock off, then starts the chosen listener. Unlike the activity, it sets no RGBA
 * bit depths and no translucent surface.
 */
package indian.plusone.launcher.lwp.theme;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;

@SuppressWarnings("UnusedDeclaration")
public abstract class BaseWallpaperService extends AndroidLiveWallpaperService {
	/**
	 * Same selection as BaseThemeActivity.getAl, with this service as the Context; "ripple" gives
	 * the ripple renderer, and anything else gives particles.
	 */
	private ApplicationListener getAl() {
		ApplicationListener al;
		String lwpType = getString(R.string.lwp_type);
		if (lwpType.equals(BaseThemeActivity.TYPE_RIPPLE)) {
			al = new WatterRippleAppListener(this);
		} else {
			al = new ParticleRendrerAppListener(this);
		}
		return al;
	}

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.resolutionStrategy = new FillResolutionStrategy();
		config.touchSleepTime =0;
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = false;

		initialize(getAl(), config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
