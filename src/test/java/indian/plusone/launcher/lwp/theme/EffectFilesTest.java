/*
 * Checks that both particle effect files load from the app's data assets and that the images they
 * name ship there. Each file must parse to exactly one continuous emitter. Files are read through
 * WatterRippleAppListener.getFileHandle, so the lookup is the same one the listeners use.
 */
package indian.plusone.launcher.lwp.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectFilesTest {
	@Test
	public void bothEffectsParseAndTheirImagesShip() {
		Context context = RuntimeEnvironment.getApplication();
		for (String file : new String[] {"particlestar.pa", "trailparticlestar.pa"}) {
			ParticleEffect effect = new ParticleEffect();
			effect.loadEmitters(WatterRippleAppListener.getFileHandle(context, "data/" + file));
			assertEquals(1, effect.getEmitters().size);
			ParticleEmitter emitter = effect.getEmitters().first();
			assertTrue(emitter.isContinuous());
			for (String image : emitter.getImagePaths()) {
				// The image path is the assertion message, so a failure names the missing file.
				assertTrue(image, WatterRippleAppListener.getFileHandle(context, "data/" + image).exists());
			}
		}
	}
}
