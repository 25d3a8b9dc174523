/*
 * Robolectric tests of ThemeActivity: what start shows, what Apply and back do with and without
 * the launcher, and how the install dialog opens the store. Each test builds a fresh activity
 * through start. The launcher's presence is faked by installing its package in the shadow package
 * manager. Started activities are then read back from the shadows instead of being launched.
 */
package indian.plusone.launcher.lwp.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import io.supercharge.shimmerlayout.ShimmerLayout;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
	static {
		// Native loading is turned off in a static block, so it is already off before any test
		// builds an activity and its libGDX graphics.
		GdxNativesLoader.disableNativesLoading = true;
	}

	private final Application app = RuntimeEnvironment.getApplication();

	static ThemeActivity start() {
		// setup() runs the activity through create, start and resume, so its views, graphics and
		// listener exist on return.
		return Robolectric.buildActivity(ThemeActivity.class).setup().get();
	}

	/**
	 * Passing false installs the package disabled, which the Apply test expects to count the same
	 * as no launcher.
	 */
	private void installLauncher(boolean enabled) {
		PackageInfo info = new PackageInfo();
		info.packageName = BaseThemeActivity.LAUNCHER_PACKAGE;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = BaseThemeActivity.LAUNCHER_PACKAGE;
		info.applicationInfo.enabled = enabled;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private static boolean shimmering(ThemeActivity activity) {
		// Reads the ShimmerLayout's private isAnimationStarted flag by reflection, since the tests
		// need to know whether the shimmer runs.
		return ReflectionHelpers.getField(activity.findViewById(R.id.shimmer_text), "isAnimationStarted");
	}

	/** Taps Apply and returns the install dialog that it shows, if any. */
	private static Dialog apply(ThemeActivity activity) {
		activity.findViewById(R.id.btn_apply).performClick();
		// Apply stops the shimmer whether or not a dialog follows.
		assertFalse(shimmering(activity));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// An older dialog that has already been dismissed counts as none, so a second Apply in one
		// test sees only a new dialog.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void startShowsTheEffectInFrameBehindAShimmeringApply() {
		ThemeActivity activity = start();
		FrameLayout frame = activity.findViewById(R.id.frame);
		// The libGDX view fills the frame as its first child, so the effect is drawn behind the
		// other views.
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), frame.getChildAt(0));
		assertTrue(activity.findViewById(R.id.shimmer_text) instanceof ShimmerLayout);
		assertTrue(shimmering(activity));
		assertEquals(BaseThemeActivity.TYPE_PARTICLE, activity.getString(R.string.lwp_type));
		// The lwp_type resource equals TYPE_PARTICLE, which picks the particle listener.
		assertTrue(activity.getApplicationListener() instanceof ParticleRendrerAppListener);
	}

	@Test
	public void applyWithoutAnEnabledLauncherAsksToInstallIt() {
		Dialog dialog = apply(start());
		TextView text = dialog.findViewById(R.id.dialog_theme_name);
		// launcher_text holds HTML, so it is rendered before it is compared with the dialog's
		// plain text.
		assertEquals(Html.fromHtml(app.getString(R.string.launcher_text)).toString(), text.getText().toString());
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel only closes the dialog and starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());

		installLauncher(false);
		// A launcher that is installed but disabled still gets the install dialog.
		assertTrue(apply(start()).isShowing());
	}

	@Test
	public void installCopiesThePackageNameAndOpensTheStore() {
		ThemeActivity activity = start();
		Dialog dialog = apply(activity);
		dialog.findViewById(R.id.dialog_ok).performClick();
		assertFalse(dialog.isShowing());
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// OK puts this theme's package name on the clipboard before it opens the store.
		assertEquals(app.getPackageName(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + BaseThemeActivity.LAUNCHER_PACKAGE, store.getDataString());
	}

	@Test
	public void installOpensTheWebPageWhenNoStoreAppTakesIt() {
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + BaseThemeActivity.LAUNCHER_PACKAGE);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With checkActivities on, starting an intent that nothing resolves fails. The market link
		// therefore fails, and only the web link, which the fake browser resolves, is started.
		shadowOf(app).checkActivities(true);
		ThemeActivity activity = start();
		apply(activity).findViewById(R.id.dialog_ok).performClick();
		assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void applyWithTheLauncherSendsItThisTheme() {
		installLauncher(true);
		ThemeActivity activity = start();
		// With an enabled launcher, Apply shows no dialog and sends the request directly.
		assertNull(apply(activity));
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaseThemeActivity.ACTION_LWP_CHANGE_REQUEST, request.getAction());
		assertEquals(BaseThemeActivity.LAUNCHER_PACKAGE, request.getPackage());
		// The request names this theme by its package in the "package" extra.
		assertEquals(app.getPackageName(), request.getStringExtra("package"));
	}

	@Test
	public void backOpensTheLauncherHomeOnlyWhenInstalled() {
		ThemeActivity activity = start();
		activity.onBackPressed();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Without a launcher, back starts nothing but still finishes.
		assertTrue(activity.isFinishing());

		installLauncher(true);
		activity = start();
		activity.onBackPressed();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// With a launcher, back opens its home screen before finishing.
		assertEquals(BaseThemeActivity.LAUNCHER_PACKAGE, home.getPackage());
		assertTrue(activity.isFinishing());
	}
}
