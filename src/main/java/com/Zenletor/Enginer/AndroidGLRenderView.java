package com.Zenletor.Enginer;

import android.opengl.GLSurfaceView;

import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.SquareGLSurfaceView;
import com.Zenletor.Game.api.Pausable;

import java.util.Comparator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AndroidGLRenderView extends SquareGLSurfaceView implements GLSurfaceView.Renderer,Pausable, Comparator<GameObject> {
	volatile boolean running = false;
	AndroidGame game;
	long lastFrameTime;

	public AndroidGLRenderView(AndroidGame game) {
		super(game);
		this.game = game;
		this.lastFrameTime = System.nanoTime();
		// Starts the GL thread, which calls onSurfaceCreated and onDrawFrame.
		setRenderer(this);
		// onPause stops the GL thread; the scenes load their textures once, so the context that
		// holds them is kept over a pause.
		setPreserveEGLContextOnPause(true);
	}

	// Sorts objects by descending layer.
	public int compareByLayer(GameObject s1, GameObject s2)
    {
            return (s1.layer < s2.layer) ? 1 : (s1.layer == s2.layer) ? 0 : -1;
    }
	@Override
	public int compare(GameObject s1, GameObject s2) {
		return compareByLayer(s1, s2);
	}

	public void onDrawFrame(GL10 gl) {

		// lastFrameTime is updated on every frame, even when paused, so time spent paused is not
		// added to the next delta.
		float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
		int fps = (int) (1 / (0.000001f + deltaTime));

		lastFrameTime = System.nanoTime();
		
		// Caps each step at 0.2 s, ten times the cap in AndroidFastRenderView.
		if (deltaTime >= 0.2)
			deltaTime = 0.2f;
		

		// Frames are skipped while paused or without a GL context; a null screen also skips the frame.
		if (this.game.getGraphics().beginFrame(0, game.getGraphics().getWidth(), 0,
				game.getGraphics().getHeight(), 1, -1) && running) {

			if (game.getCurrentScreen() == null)
				return;
			game.getCurrentScreen().update(deltaTime);
			game.getCurrentScreen().render(deltaTime);

		}

	}
    public void onPause() {
        this.running = false;
        super.onPause();
    }

    public void onResume() {
       this.running = true;
       super.onResume();
    }
	/**
	 * Runs on the GL thread. Each time the surface is created, currentScreen is replaced with
	 * getStartScreen().
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.game.getGraphics().setGL(gl);
		this.game.currentScreen = this.game.getStartScreen();
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	};
}
