/*
 * Canvas game loop on its own thread: onResume starts the thread, and onPause clears running and
 * waits for the thread to end. Each pass measures the elapsed time, then updates and renders the
 * current screen. It then runs each of the screen's GameObjects through its per-frame hooks, steps
 * the debug physics world and copies frameBuffer onto the surface. The class also orders
 * GameObjects by descending layer.
 */
package com.Zenletor.Enginer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.Zenletor.Game.api.Pausable;

import java.util.Comparator;
import java.util.List;

public class AndroidFastRenderView extends SurfaceView implements
		Pausable, Runnable, Comparator<GameObject> {
	AndroidGame game;
	Bitmap frameBuffer;
	Thread renderThread;
	SurfaceHolder surfaceHolder;
	volatile boolean running;

	// Sorts objects by descending layer.
	public int compareByLayer(GameObject s1, GameObject s2)
    {
            // Layer 3 against layer 1 returns -1, so layer 3 sorts first.
            return (s1.layer < s2.layer) ? 1 : (s1.layer == s2.layer) ? 0 : -1;
    }
	@Override
	public int compare(GameObject s1, GameObject s2) {
		return compareByLayer(s1, s2);
	}

	protected AndroidFastRenderView(){
		super(null);
	}

	public void onPause() {
		running = false;
		// join is retried after every interrupt, so onPause returns only once the thread has
		// ended; onResume must have run first, or renderThread is null.
		while (true) {
			try {
				renderThread.join();
				break;
			} catch (InterruptedException e) {
			}
		}
	}

	public void onResume() {
		running = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();

		while (running) {
			// Spins without sleeping until the surface becomes valid.
			if (!surfaceHolder.getSurface().isValid())
				continue;


			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			// The 0.000001 term keeps the division finite when no time has passed.
			int fps = (int) (1 / (0.000001f + deltaTime));

			System.out.println(fps + "f/s");

			// A 50 ms stall is passed on as 0.02 s, which caps each step.
			if (deltaTime >= 0.02)
				deltaTime = 0.02f;

			startTime = System.nanoTime();


			game.getGraphics().setClearColor(new b.a.c.a_2(0, 0, 0));

			// A missing screen ends the loop, and with it the thread.
			if (game.getCurrentScreen() == null)
				break;
			game.getCurrentScreen().update(deltaTime);

			// onPause may clear running during update, and rendering is then skipped.
			if (running) {
				game.getCurrentScreen().render(deltaTime);
			}

			List<GameObject> items = game.getCurrentScreen().getItems();
			if (!items.isEmpty()) {
				// size() is read again on each pass, so items added during the loop are handled in
				// the same frame.
				for (int i = 0; i < items.size(); i++) {
					GameObject item = items.get(i);

					if (!item.removed) {
						item.preUpdate(deltaTime);
						item.update(deltaTime);
						if (item.visible) {
							item.draw(game, deltaTime);
						}
						item.postUpdate(deltaTime);
						item.lateUpdate(deltaTime);
					} else
						item.updateRemoved(deltaTime);
				}
				// isDebug() returns the debug flag, and the world exists only when debug was set.
				if (game.isDebug()) {
					
					game.getPhysicsManager().getWorld().b();
					
					
					
					if(!game.musicEnabled)
						game.getPhysicsManager().getWorld().a(deltaTime, 8, 3);
					
					
				}
			}
			

			Canvas canvas = surfaceHolder.lockCanvas();
			canvas.getClipBounds(dstRect);
			canvas.drawBitmap(frameBuffer, null, dstRect,
					null);
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}
}
