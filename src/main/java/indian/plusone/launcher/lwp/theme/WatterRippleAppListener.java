package indian.plusone.launcher.lwp.theme;

import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;

/**
 * Draws the wallpaper over the whole surface and ripples it like water: the heights of a coarse
 * grid are stepped each frame, and their slope shifts the texture coordinates of each cell.
 */
public class WatterRippleAppListener implements ApplicationListener,
        InputProcessor {
    /** Cells across and up the surface; the heights sit on their corners. */
    static final int COLUMNS = 32;
    static final int ROWS = 48;
    /** Height that a touch drops on its grid point. */
    static final float RIPPLE_DEPTH = 512f;
    /** Share of the wave that each step keeps, so the water comes to rest. */
    private static final float DAMPING = 0.96f;
    /** Texture coordinates shifted per unit of slope. */
    private static final float REFRACTION = 0.00004f;
    /**
     * The vertex colour is packed white, so the texture draws untinted.
     */
    private static final float WHITE = Color.WHITE.toFloatBits();

    private String wallpaper = "wallpaper.jpg";
    private Texture backgroundTexture;
    private SpriteBatch batch;
    /**
     * Four corners of one cell, five floats each: x, y, colour, u, v.
     */
    private final float[] quad = new float[20];
    /** Heights now and one step before; the border stays flat. */
    float[][] current;
    private float[][] previous;
    private int width, height;
    private Context context;

    public WatterRippleAppListener(Context c) {
        this.context = c;
    }

    /**
     * The file at path in the given context's assets, so a listener reads the theme's own assets
     * whoever hosts it.
     */
    public static FileHandle getFileHandle(Context context, String path) {
        return new AndroidFiles(context.getAssets()).internal(path);
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        backgroundTexture = new Texture(getFileHandle(context, "data/" + wallpaper));
        backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Shifted coordinates can leave 0..1 near the edges; clamping repeats the edge pixels
        // there instead of wrapping in the far side.
        backgroundTexture.setWrap(TextureWrap.ClampToEdge,
                TextureWrap.ClampToEdge);
    }

    @Override
    public void resize(int width, int height) {
        // Touches are routed here only from resize on. From then on, drop has a grid and a
        // non-zero size to divide by.
        Gdx.input.setInputProcessor(this);
        // A new size starts with calm water.
        this.width = width;
        this.height = height;
        // One height per cell corner, hence one more than the cell count each way.
        current = new float[COLUMNS + 1][ROWS + 1];
        previous = new float[COLUMNS + 1][ROWS + 1];
    }

    /** One step of the wave: each inner point follows its four neighbours, damped. */
    void step() {
        for (int x = 1; x < COLUMNS; x++) {
            for (int y = 1; y < ROWS; y++) {
                // Each inner point becomes half its four neighbours minus its own height a step
                // ago. After a drop of 512, a neighbour gets 512 / 2 = 256, and the damping makes
                // that 245.76.
                float next = (current[x - 1][y] + current[x + 1][y]
                        + current[x][y - 1] + current[x][y + 1]) / 2f - previous[x][y];
                // Writing into previous in place works because each point reads only its own old
                // value there, and reads its neighbours from current.
                previous[x][y] = next * DAMPING;
            }
        }
        // The new heights become current and the old ones previous, with no allocation per frame.
        float[][] swap = previous;
        previous = current;
        current = swap;
    }

    /** Drops a ripple at a touch; touch y counts from the top, grid rows from the bottom. */
    private void drop(int x, int y) {
        // Clamping keeps drops off the flat border. On 480 px, x = 480 gives column 32, which is
        // clamped to 31.
        int column = MathUtils.clamp(Math.round(x * COLUMNS / (float) width), 1, COLUMNS - 1);
        int row = MathUtils.clamp(Math.round((height - y) * ROWS / (float) height), 1, ROWS - 1);
        current[column][row] = RIPPLE_DEPTH;
    }

    @Override
    public void render() {
        // Zero alpha keeps the cleared frame transparent where the background does not cover it.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        step();
        batch.begin();
        for (int x = 0; x < COLUMNS; x++) {
            for (int y = 0; y < ROWS; y++) {
                // The corners go round the cell, since the batch draws each quad as two triangles
                // from them.
                corner(0, x, y);
                corner(5, x, y + 1);
                corner(10, x + 1, y + 1);
                corner(15, x + 1, y);
                // quad is refilled for every cell; the batch copies the 20 floats when it draws.
                batch.draw(backgroundTexture, quad, 0, quad.length);
            }
        }
        batch.end();
    }

    /** Writes one corner of a cell's quad, its texture coordinates shifted by the slope there. */
    private void corner(int offset, int x, int y) {
        // At the border, the missing neighbour is the point itself, so the slope there is
        // one-sided.
        float slopeX = current[Math.max(x - 1, 0)][y] - current[Math.min(x + 1, COLUMNS)][y];
        float slopeY = current[x][Math.max(y - 1, 0)] - current[x][Math.min(y + 1, ROWS)];
        quad[offset] = x * width / (float) COLUMNS;
        quad[offset + 1] = y * height / (float) ROWS;
        quad[offset + 2] = WHITE;
        quad[offset + 3] = x / (float) COLUMNS + slopeX * REFRACTION;
        // v counts from the top of the image while rows count from the bottom. A slope of 512
        // shifts v by 512 * 0.00004 = 0.02, which is 2% of the texture.
        quad[offset + 4] = 1 - y / (float) ROWS + slopeY * REFRACTION;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // Either may be null if create never ran or failed.
        if (backgroundTexture != null) {
            backgroundTexture.dispose();
        }
        if (batch != null) {
            batch.dispose();
        }
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        drop(x, y);
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        drop(x, y);
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
