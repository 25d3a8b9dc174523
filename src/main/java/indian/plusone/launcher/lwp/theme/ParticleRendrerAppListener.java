/*
 * Draws a full-screen background image with two libGDX particle effects, loaded from assets under
 * "data/". One effect is drawn each frame and jumps to a random edge height about every 500
 * frames. A trail effect follows touches and is parked off-screen during normal frames. resize
 * reloads the texture and both effects and registers this object as the input processor. create
 * first calls getBgImage, which goes through resize, so resources are loaded before the batches
 * exist.
 */
package indian.plusone.launcher.lwp.theme;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class ParticleRendrerAppListener implements ApplicationListener,
        InputProcessor {
    private Texture backgroundTexture;
    private SpriteBatch bgbatch;
    /**
     * Asset file names resolved under "data/"; the same folder also serves as the image directory
     * for the effects.
     */
    private String particleShape = "particlestar.pa";
    private String particleTrailShape = "trailparticlestar.pa";
    private String wallpaper = "wallpaper.jpg";
    private ParticleEffect particle = new ParticleEffect();
    private ParticleEffect particleTrail = new ParticleEffect();
    /**
     * Frame counter for repositioning the auto effect; it resets only when particle is non-null.
     */
    private int flagAutoP1 = 0;
    private SpriteBatch spriteBatchP1;
    private SpriteBatch spriteBatchTrail;
    private boolean firstTime = true;
    /**
     * When false, setParticleShapeTrail disposes the trail without replacing it, and touches draw
     * nothing.
     */
    private boolean isTouchParticle = true;
    int xTouchDown = 0, yTouchDown = 0;
    private Context context;


    public ParticleRendrerAppListener(Context c) {
        this.context = c;
    }

    @Override
    public void create() {
        // Loads the texture and both effects through resize before any SpriteBatch exists.
        getBgImage();
        spriteBatchTrail = new SpriteBatch();
        spriteBatchP1 = new SpriteBatch();
        // Releases the effect that resize loaded; the new one is replaced again by
        // loadParticleShape, which disposes this instance first.
        particle.dispose();
        particle = new ParticleEffect();
        bgbatch = new SpriteBatch();
        setParticleShapeTrail();
        loadParticleShape();
    }

    /**
     * Disposes the old trail first so that repeated calls from resize and create do not keep
     * native resources.
     */
    private void setParticleShapeTrail() {
        if (particleTrail != null) {
            particleTrail.dispose();
        }
        if (isTouchParticle) {
            particleTrail = new ParticleEffect();
            particleTrail.load(
                    WatterRippleAppListener.getFileHandle(context, "data/" + particleTrailShape),
                    WatterRippleAppListener.getFileHandle(context, "data"));
            particleTrail.start();
        }

    }

    /**
     * Replaces the auto effect with a freshly loaded and started one, disposing the previous
     * instance.
     */
    void loadParticleShape() {
        if (particle != null) {
            particle.dispose();
        }
        particle = new ParticleEffect();
		particle.load(WatterRippleAppListener.getFileHandle(context, "data/" + particleShape),
                WatterRippleAppListener.getFileHandle(context, "data"));
        particle.start();
    }

    @Override
    public void render() {
        // Clearing to alpha 0 leaves transparent pixels, which the activity's translucent surface
        // lets show through.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        bgbatch.begin();
        bgbatch.draw(backgroundTexture, 0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        bgbatch.end();

        if (firstTime) {
            spriteBatchP1.begin();
            particle.draw(spriteBatchP1, Gdx.graphics.getDeltaTime());
            spriteBatchP1.end();

        }
        // Every 500 frames move the auto particle to a random height on the left or right edge

        flagAutoP1 = flagAutoP1 + 1;
        // The test is strictly greater than, so the jump happens on the 501st frame. With height
        // 800, nextInt gives 0 to 799; y falls back to 100 only when a dimension is 0.
        if (flagAutoP1 > 500) {

            int width = Gdx.graphics.getWidth();
            int height = Gdx.graphics.getHeight();

            Random rand = new Random();

            int y = 100;
            if ((width > 0) && (height > 0)) {
                y = rand.nextInt(height);
            }
            if (particle != null) {
                // Parity picks the side: y=300 starts just off the left edge at x=-50, and y=301
                // starts at width+20 on the right.
                if (y % 2 == 0) {
                    particle.setPosition(-50, y);
                } else {
                    particle.setPosition(Gdx.graphics.getWidth() + 20, y);
                }
                flagAutoP1 = 0;
            }
        }

        // Each frame first moves the trail off-screen, so outside the touch handlers it emits
        // where it cannot be seen.
        particleTrail.setPosition(-100, -100);
        spriteBatchTrail.begin();
        particleTrail.draw(spriteBatchTrail, Gdx.graphics.getDeltaTime());
        spriteBatchTrail.end();
    }

    @Override
    public void resize(int width, int height) {
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
            backgroundTexture = null;
        }
        // Input registration is renewed on every resize, so touches reach this listener after any
        // surface change.
        Gdx.input.setInputProcessor(this);
        // Any previous texture is disposed above before this one replaces it; the width and height
        // arguments are not used for loading.
        backgroundTexture = new Texture(WatterRippleAppListener.getFileHandle(context, "data/" + wallpaper));
        backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        backgroundTexture.setWrap(TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
        loadParticleShape();
        setParticleShapeTrail();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Null checks cover a dispose that runs before create or resize has built every resource.
     */
    @Override
    public void dispose() {
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }
        if (bgbatch != null) {
            bgbatch.dispose();
        }
        if (particle != null) {
            particle.dispose();
        }
        if (spriteBatchP1 != null) {
            spriteBatchP1.dispose();
        }
        if (particleTrail != null) {
            particleTrail.dispose();
        }
        if (spriteBatchTrail != null) {
            spriteBatchTrail.dispose();
        }
    }

    public boolean touchMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    /**
     * Both branches end in resize; the 480x800 fallback applies only when the reported size is
     * still zero.
     */
    void getBgImage() {
        int width = Gdx.graphics.getWidth();
        int height = Gdx.graphics.getHeight();

        if ((width > 0) && (height > 0)) {
            resize(width, height);
        } else {
            resize(480, 800);
        }

    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (isTouchParticle) {

            // Input y runs top-down while drawing runs bottom-up, so y is flipped: touch y=100 on
            // an 800-high screen draws at 700.
            particleTrail.setPosition(x, Gdx.graphics.getHeight() - y);
            spriteBatchTrail.begin();
            particleTrail.draw(spriteBatchTrail, Gdx.graphics.getDeltaTime());
            spriteBatchTrail.end();
        }
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Only the first pointer's down position is recorded; other fingers still draw the trail
        // below.
        if (pointer == 0) {
            xTouchDown = x;
            yTouchDown = y;
        }
        if (isTouchParticle) {
            particleTrail.setPosition(x, Gdx.graphics.getHeight() - y);
            spriteBatchTrail.begin();
            particleTrail.draw(spriteBatchTrail, Gdx.graphics.getDeltaTime());
            spriteBatchTrail.end();
        }

        // Returning false leaves the event unconsumed for any other processor.
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }
}
