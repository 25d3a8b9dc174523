/*
 * Tests of the ripple listener. It is driven directly on a 480x800 grid by touches and step calls,
 * with no frames drawn. The tests also read its assets through getFileHandle.
 */
package indian.plusone.launcher.lwp.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatterRippleAppListenerTest {
	private static final int COLUMNS = WatterRippleAppListener.COLUMNS;
	private static final int ROWS = WatterRippleAppListener.ROWS;

	@Test
	public void getFileHandleReadsTheAppsAssets() {
		byte[] jpeg = WatterRippleAppListener.getFileHandle(RuntimeEnvironment.getApplication(), "data/wallpaper.jpg").readBytes();
		assertEquals((byte) 0xFF, jpeg[0]);
		// The first two bytes are the JPEG start-of-image marker, which shows the real wallpaper
		// file was read.
		assertEquals((byte) 0xD8, jpeg[1]);
	}

	/** A listener on a 480x800 surface, as the activity hosts it. */
	private static WatterRippleAppListener ripple() {
		// The activity serves as the Context, and its setup leaves Gdx.input ready for resize to
		// register the listener.
		WatterRippleAppListener ripple = new WatterRippleAppListener(ThemeActivityTest.start());
		ripple.resize(480, 800);
		assertSame(ripple, Gdx.input.getInputProcessor());
		return ripple;
	}

	private static float highest(WatterRippleAppListener ripple) {
		float highest = 0;
		for (float[] column : ripple.current) {
			for (float height : column) {
				highest = Math.max(highest, Math.abs(height));
			}
		}
		return highest;
	}

	@Test
	public void aTouchRipplesOutwardAndDiesAway() {
		WatterRippleAppListener ripple = ripple();
		// y = 100 from the top of 800 px is row 42 of 48 from the bottom.
		ripple.touchDown(240, 100, 0, 0);
		// x = 240 of 480 px is column 16 of 32.
		assertEquals(WatterRippleAppListener.RIPPLE_DEPTH, ripple.current[16][42], 0);
		// Column 14 is two away and still flat before any step.
		assertEquals(0, ripple.current[14][42], 0);
		ripple.step();
		// One step gives each neighbour (512 + 0 + 0 + 0) / 2 - 0 = 256, damped to 245.76.
		assertNotEquals(0, ripple.current[15][42], 0);
		assertNotEquals(0, ripple.current[16][43], 0);
		ripple.step();
		// The second step carries the wave two columns out.
		assertNotEquals(0, ripple.current[14][42], 0);
		for (int i = 0; i < 1000; i++) {
			ripple.step();
		}
		// Each step keeps 0.96 of the wave, so after a thousand steps nothing is left above 0.01.
		assertTrue(highest(ripple) < 0.01f);
	}

	@Test
	public void touchesOnTheEdgeRippleInside() {
		WatterRippleAppListener ripple = ripple();
		// (480, 800) rounds to column 32 and row 0, clamped to 31 and 1. (0, 0) gives column 0 and
		// row 48, clamped to 1 and 47. The flat border is never set.
		ripple.touchDown(480, 800, 0, 0);
		ripple.touchDragged(0, 0, 0);
		assertEquals(WatterRippleAppListener.RIPPLE_DEPTH, ripple.current[COLUMNS - 1][1], 0);
		assertEquals(WatterRippleAppListener.RIPPLE_DEPTH, ripple.current[1][ROWS - 1], 0);
	}
}
