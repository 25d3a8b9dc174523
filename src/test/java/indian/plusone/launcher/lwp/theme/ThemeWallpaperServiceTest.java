/*
 * Checks that the wallpaper service's engine starts the effect that lwp_type picks once its
 * surface exists. The listener is read back from the service's live wallpaper.
 */
package indian.plusone.launcher.lwp.theme;

import static org.junit.Assert.assertTrue;

import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeWallpaperServiceTest {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void surfaceStartsTheEffectThatLwpTypePicks() {
		ThemeWallpaperService service = Robolectric.buildService(ThemeWallpaperService.class).create().get();
		WallpaperService.Engine engine = service.onCreateEngine();
		// The listener is chosen when the surface is created, so the engine alone is not enough.
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		assertTrue(service.getLiveWallpaper().getApplicationListener() instanceof ParticleRendrerAppListener);
	}
}
