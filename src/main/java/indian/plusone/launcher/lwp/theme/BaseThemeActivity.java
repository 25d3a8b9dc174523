/*
 * Hosts a libGDX live-wallpaper preview behind a theme screen, shows a StartApp splash ad, and
 * passes the theme to the companion launcher package. Subclasses supply the StartApp app id
 * through getStartappId. getAl chooses the renderer from the lwp_type string resource. Tapping
 * apply sends an explicit change request to the launcher when it is installed and enabled.
 * Otherwise a dialog offers the install, which copies this package name to the clipboard and then
 * opens the store page.
 */
package indian.plusone.launcher.lwp.theme;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import io.supercharge.shimmerlayout.ShimmerLayout;

@SuppressWarnings("UnusedDeclaration")
public abstract class BaseThemeActivity extends AndroidApplication {
	/**
	 * Target of every launcher interaction here: the installed check, the explicit change intent,
	 * the home intent on back and the store page.
	 */
	public static final String LAUNCHER_PACKAGE = "indian.plusone.phone.launcher";
	public static final String ACTION_LWP_CHANGE_REQUEST = LAUNCHER_PACKAGE + ".intent.action.LWP_CHANGE";
	/**
	 * Compared against the lwp_type resource; any value other than TYPE_RIPPLE falls through to
	 * the particle renderer.
	 */
	public static final String TYPE_RIPPLE = "ripple";
	public static final String TYPE_PARTICLE = "particle";

	/**
	 * Passed to StartAppSDK.init in onCreate, so it must be valid before the activity is created.
	 */
	protected abstract String getStartappId();

	/**
	 * Puts the caller's package name on the clipboard under the label "package". Any failure, such
	 * as a missing clipboard service, is swallowed, so callers get no signal.
	 */
	public static void writeTheme(Context context) {
		try {
			ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("package", context.getPackageName());
			cm.setPrimaryClip(clip);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Builds a new listener on each call, with this activity as its Context; for example, lwp_type
	 * "ripple" yields WatterRippleAppListener.
	 */
	protected ApplicationListener getAl() {
		ApplicationListener al;
		String lwpType = getString(R.string.lwp_type);
		if (lwpType.equals(TYPE_RIPPLE)) {
			al = new WatterRippleAppListener(this);
		} else {
			al = new ParticleRendrerAppListener(this);
		}
		return al;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(R.style.AppTheme);
		// The SDK is initialised before showSplash, which uses it.
		StartAppSDK.init(this, getStartappId(), true);
		StartAppAd.showSplash(this, savedInstanceState,
				new SplashConfig()
						.setTheme(SplashConfig.Theme.USER_DEFINED)
						.setCustomScreen(R.layout.splashview)
						.setMinSplashTime(SplashConfig.MinSplashTime.REGULAR)
		);
		// The layout must be set before findViewById looks up the frame, shimmer text and apply
		// button below.
		setContentView(R.layout.activity_main);
		AndroidApplicationConfiguration settings = new AndroidApplicationConfiguration();
		settings.resolutionStrategy = new FillResolutionStrategy();
		// Zero means the touch handler never sleeps between events.
		settings.touchSleepTime =0;
		settings.useAccelerometer = false;
		settings.useCompass = false;
		settings.useWakelock = false;
		// Eight bits per channel including alpha, so the GL surface can hold transparency; paired
		// with the translucent holder format below.
		settings.a = settings.b = settings.g = settings.r = 8;
		FrameLayout fl = findViewById(R.id.frame);
		View gdxView = initializeForView(getAl(),settings);
		if (gdxView != null) {
			fl.addView(gdxView);
		}
		// Making the surface translucent lets the activity layout show through the pixels that
		// render() clears to alpha 0.
		if (graphics.getView() instanceof SurfaceView) {
			SurfaceView glView = (SurfaceView) graphics.getView();
			glView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		}
		final ShimmerLayout shimmerText = findViewById(R.id.shimmer_text);
		shimmerText.startShimmerAnimation();
		findViewById(R.id.btn_apply).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shimmerText.stopShimmerAnimation();
				// The installed state is checked on every tap, so installing the launcher while
				// this screen is open takes effect on the next tap.
				if (!isLauncherInstalled(getApplicationContext())) {
					showInstallLauncher();
				} else {
					try {
						// An explicit intent carrying this app's package name; if the launcher
						// cannot handle it, the exception is dropped and nothing happens.
						startActivity(new Intent(ACTION_LWP_CHANGE_REQUEST).putExtra("package", getPackageName()).setPackage(LAUNCHER_PACKAGE));
					} catch (Exception ignored) {
					}
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Opens the launcher's home screen first; super.onBackPressed still runs afterwards, so
		// this activity also closes.
		if (isLauncherInstalled(getApplicationContext())) {
			Intent in = new Intent(Intent.ACTION_MAIN)
					.addCategory(Intent.CATEGORY_HOME)
					.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK)
					.setPackage(LAUNCHER_PACKAGE);
			startActivity(in);
		}
		super.onBackPressed();
	}


	@SuppressLint("InflateParams")
	private void showInstallLauncher() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the inflated layout define the dialog's visible
		// shape.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View view = getLayoutInflater().inflate(R.layout.dialog_setdefault_layout, null);
		dialog.setContentView(view);
		ShimmerLayout shimmerText = view.findViewById(R.id.shimmer_text);
		shimmerText.setShimmerColor(Color.WHITE);
		shimmerText.startShimmerAnimation();
		// The resource text is parsed as HTML before it is shown, so it may contain markup.
		String launcherText = getResources().getString(R.string.launcher_text);
		((TextView)view.findViewById(R.id.dialog_theme_name)).setText(Html.fromHtml(launcherText));
		view.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				}
		);
		view.findViewById(R.id.dialog_ok).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// The clipboard is written before the store opens, so the package name is
						// already available by the time the launcher is installed.
						writeTheme(getApplicationContext());
						BaseThemeActivity.openMarketPackage(BaseThemeActivity.this, LAUNCHER_PACKAGE);
					}
				});
		dialog.show();
	}

	// Installed counts only when the launcher app is present and enabled.
	public boolean isLauncherInstalled(Context c) {
		try {
			PackageInfo info = c.getPackageManager().getPackageInfo(
					LAUNCHER_PACKAGE,
					PackageManager.GET_META_DATA);
			return info != null && info.applicationInfo != null && info.applicationInfo.enabled;
		} catch (Exception ignored) {
		}
		// Reached when the lookup throws, for example when the package is not installed.
		return false;
	}

	public static void openMarketPackage(Activity context, String packageName) {
		try {
			// Tries the market: scheme first; if no app handles it, startActivity throws and the
			// web store URL is used instead.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			context.startActivity(intent);
		} catch (Exception anfe) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
			context.startActivity(intent);
		}
	}

}
