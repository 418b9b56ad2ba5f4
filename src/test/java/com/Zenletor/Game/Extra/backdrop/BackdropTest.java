/*
 * Checks the GL backdrops drawn behind the player screen, using a recording GL that counts calls
 * and keeps the last clear colour. start launches the player with one song and takes the first
 * host GL view; frame draws one frame and returns how many glDrawArrays calls it made, while
 * offset reads a scene layer's private scroll offset by reflection. The tests show that layers
 * scroll only while music plays, with parallax, that the mask fades out, and that each scene's
 * clear colour rises at once with its waveform bytes and falls back 0.02 a frame.
 */
package com.Zenletor.Game.Extra.backdrop;

import static host.TestMusic.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.background.Scene;
import com.Zenletor.Game.Extra.background.ScrollLayer;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;

import host.HostGLSurfaceView;
import host.HostPlayer;
import host.RecordingGL10;
import host.TestMusic;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The GL backdrop behind the player screen, drawn by the host's GL thread while a song plays. */
@RunWith(RobolectricTestRunner.class)
public class BackdropTest {
    GameActivity game;
    HostGLSurfaceView view;
    final RecordingGL10 gl = new RecordingGL10();

    @ClassRule
    public static final TestMusic music = new TestMusic("Rock/Alpha/First Album/01 Opening.wav");

    @Before
    public void start() {
        game = TestMusic.start(gl, 500); // the player screen sets the saved scene
        view = HostGLSurfaceView.of(HostGLSurfaceView.views().get(0));
    }

    /** Draws a frame; returns the quads it drew. */
    int frame() {
        // The count before the frame is subtracted so that calls made earlier are left out.
        int quads = gl.count("glDrawArrays");
        view.drawFrame(gl.gl);
        return gl.count("glDrawArrays") - quads;
    }

    /**
     * Reads a private field of the scene by its name, then that layer's offsetX, so renaming
     * either field breaks this helper.
     */
    static float offset(Scene scene, String layer) throws Exception {
        Field field = scene.getClass().getDeclaredField(layer);
        field.setAccessible(true);
        Field offset = ScrollLayer.class.getDeclaredField("offsetX");
        offset.setAccessible(true);
        return offset.getFloat(field.get(scene));
    }

    @Test
    public void layersScrollWhilePlayingTheMaskFadesAndTheColourFollowsTheMusic() throws Exception {
        PlayerService service = ((HostPlayer) game.getApplication()).service.get();
        assertTrue(service.isPlaying());
        // the saved scene starts black; the music's waveform bytes 10, 15 and 30 light it up
        assertEquals(13, frame()); // 2 copies of 4 layers, 4 of the drifting front one, the mask
        byte[] wave = service.getProgressTracker().getWaveform();
        // Each channel is the byte divided by 128, with negative bytes held at 0, and alpha is 1.
        assertArrayEquals(new float[] {Math.max(0, wave[10] / 128f), Math.max(0, wave[15] / 128f),
                Math.max(0, wave[30] / 128f), 1}, gl.clearColor(), 1e-6f);
        Backdrop1Scene scene = (Backdrop1Scene) game.getExtent().visualEffect;
        // Waits for every Fade1Thread to end so the mask's fade has finished before its alpha is
        // checked.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof Fade1Thread)
                thread.join();
        assertTrue(scene.mask.alpha < 0.01f);

        float back = offset(scene, "layer5"), front = offset(scene, "layer1");
        idle(40);
        // With the mask faded out one quad fewer is drawn: 12.
        assertEquals(12, frame());
        assertTrue(offset(scene, "layer5") > back);
        // The front layer moved further than the back one in the same 40 ms, which is the
        // parallax.
        assertTrue(offset(scene, "layer1") - front > offset(scene, "layer5") - back); // parallax

        // Pausing stops the layers: the back layer's offset is the same after another frame.
        service.togglePlayback();
        back = offset(scene, "layer5");
        float[] colour = gl.clearColor();
        idle(40);
        frame();
        assertEquals(back, offset(scene, "layer5"), 0);
        // nothing plays: the colour falls back a step a frame
        assertArrayEquals(new float[] {colour[0] - 0.02f, colour[1] - 0.02f, colour[2] - 0.02f, 1},
                gl.clearColor(), 1e-5f);
    }

    @Test
    public void eachBackdropsColourRisesAtOnceWithItsByteAndFallsBack() {
        Scene[] scenes = {new Backdrop1Scene(), new Backdrop2Scene(), new Backdrop3Scene(),
                new Backdrop4Scene(), new Backdrop5Scene()};
        for (Scene scene : scenes) {
            scene.load(game);
            byte[] wave = new byte[128];
            wave[10] = 64; // red
            wave[15] = 32; // green
            wave[30] = -16; // blue: below zero stays black
            // 64/128 gives 0.5 red and 32/128 gives 0.25 green, while -16 is below zero and leaves
            // blue at 0.
            assertArrayEquals(scene.getClass().getSimpleName(), new float[] {0.5f, 0.25f, 0, 1}, draw(scene, wave), 1e-5f);
            wave[10] = 0;
            wave[15] = 96; // green rises at once, red falls back
            // Green jumps straight to 96/128 = 0.75, and red, now 0, falls only one step from 0.5
            // to 0.48.
            assertArrayEquals(new float[] {0.48f, 0.75f, 0, 1}, draw(scene, wave), 1e-5f);
            wave[15] = 0;
            wave[30] = 127;
            // Red and green each fall another 0.02, to 0.46 and 0.73, while blue jumps to 127/128.
            assertArrayEquals(new float[] {0.46f, 0.73f, 127 / 128f, 1}, draw(scene, wave), 1e-5f);
        }
    }

    /** The clear colour of the scene drawn after it takes in wave. */
    float[] draw(Scene scene, byte[] wave) {
        // The wave is applied before rendering, so the colour read after render already reflects
        // it.
        scene.applyColorData(game, wave, 0.04f);
        scene.render(game, 0.04f);
        return gl.clearColor();
    }
}
