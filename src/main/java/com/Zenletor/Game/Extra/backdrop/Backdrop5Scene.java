/*
 * Renders a four-layer parallax backdrop that scrolls while music plays and whose clear color
 * rises and falls with audio levels, beneath a mask faded out after start. load provides the
 * context, mask and layers that all other methods depend on, so it must run first. render advances
 * the layers during playback, clears to the tint kept by applyColorData, draws the layers from
 * farthest to nearest, and then draws the mask if still visible. saveLayers keeps the current
 * objects until releaseLayers frees them.
 */
package com.Zenletor.Game.Extra.backdrop;

import javax.microedition.khronos.opengles.GL10;

import base.graphics.color.Color3;
import com.Zenletor.Enginer.Sprite;
import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.Extra.background.Scene;
import com.Zenletor.Game.Extra.background.ScrollLayer;

public class Backdrop5Scene extends Scene {

	@Override
	public void start()
	{

		// The fade runs on Fade5Thread and writes owner.mask.alpha, so mask must already be set by
		// load.
		new Fade5Thread(this).start();

	}

	private ScrollLayer layer1;

	private ScrollLayer layer2;

	private ScrollLayer layer3;

	private ScrollLayer layer4;

	private GameContext context;

	/**
	 * Same instances as the live fields after saveLayers; releaseLayers frees and clears them.
	 */
	private ScrollLayer savedLayer1 = null;

	private ScrollLayer savedLayer2 = null;

	private ScrollLayer savedLayer3 = null;

	private ScrollLayer savedLayer4 = null;

	private Sprite savedMask = null;

	/**
	 * layer1 speed; the others take 0.8, 0.4 and 0.1 of it (80, 40, 10).
	 */
	private float scrollSpeed = 100.0f;

	/**
	 * Clear color adjusted on each applyColorData call.
	 */
	private Color3 tint = new Color3(0.0f, 0.0f, 0.0f);

	/**
	 * Package-visible for Fade5Thread's alpha writes.
	 */
	Sprite mask;

	@Override
	public void load(GameContext context)
	{
		this.context = context;

		mask = context.getExtent().loadSprite("mask.png", 720, 1280, 0, 0);

		Sprite bgImage1 = context.getExtent().loadSprite("bg_5_1.png", 2561, 1280, 0, 0);
		layer1 = new ScrollLayer(context, bgImage1, 0.0f, 0.0f, scrollSpeed, 0.0f);

		Sprite bgImage2 = context.getExtent().loadSprite("bg_5_2.png", 2561, 1280, 0, 0);
		layer2 = new ScrollLayer(context, bgImage2, 0.0f, 0.0f, scrollSpeed * 0.8f, 0.0f);

		Sprite bgImage3 = context.getExtent().loadSprite("bg_5_3.png", 2561, 1280, 0, 0);
		layer3 = new ScrollLayer(context, bgImage3, 0.0f, 0.0f, scrollSpeed * 0.4f, 0.0f);

		Sprite bgImage4 = context.getExtent().loadSprite("bg_5_4.png", 2561, 1280, 0, 0);
		layer4 = new ScrollLayer(context, bgImage4, 0.0f, 0.0f, scrollSpeed * 0.1f, 0.0f);

	}

	@Override
	public void render(GameContext context, float elapsedSeconds)
	{
		// Scrolling pauses with playback, but drawing continues.
		if (context.getPlayer().playbackController != null && context.getPlayer().playbackController.isPlaying()) {
			layer1.update(elapsedSeconds);
			layer2.update(elapsedSeconds);
			layer3.update(elapsedSeconds);
			layer4.update(elapsedSeconds);
		} 

		GL10 gl = context.getGraphics().getGL();

		gl.glClearColor(tint.r, tint.g, tint.b, 1.0f);

		// draw the parallax background
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// The back layer is added onto the tint color; the nearer layers blend normally on top, in
		// order.
		layer4.draw();
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		layer3.draw();
		layer2.draw();
		layer1.draw();

		// Avoids a full-screen draw once the mask is almost clear.
		if (mask.alpha > 0.01f)
		{
			mask.render(context, 0);
		}
	}

	@Override
	public void applyColorData(GameContext context, byte[] data, float elapsedSeconds)
	{
		// Null data leaves the tint unchanged; levels come from signed bytes at indices 10, 15 and
		// 30, from -1 to 127/128.
		if (data != null)
		{
			// determine the "light" level of each effect based on recent wave
			// data, including a fall off each frame

			// make the background immediately become brighter if the level
			// goes up
			float bass = data[10] / 128f;
			// Instant rise, fixed 0.02 fall per call: tint.r 0.5 with data[10] = -20 (level about
			// -0.16) decays to 0.48.
			if (tint.r < bass)
			{
				tint.r = bass;
			}
			// otherwise fall-back
			else if (tint.r > 0)
			{
				tint.r -= 0.02f;
			}
			else
			{
				// Sets 0 when a decrement has reached or just passed zero.
				tint.r = 0;
			}

			float mid = data[15] / 128f;
			if (tint.g < mid)
			{
				tint.g = mid;
			}
			// otherwise fall-back
			else if (tint.g > 0)
			{
				tint.g -= 0.02f;
			}
			else
			{
				tint.g = 0;
			}

			float treb = data[30] / 128f;
			if (tint.b < treb)
			{
				tint.b = treb;
			}
			// otherwise fall-back
			else if (tint.b > 0)
			{
				tint.b -= 0.02f;
			}
			else
			{
				tint.b = 0;
			}
		}
	}

	@Override
	public void saveLayers()
	{
		// Stores references only; freeing waits for releaseLayers.
		savedMask = mask;
		savedLayer1 = layer1;
		savedLayer2 = layer2;
		savedLayer3 = layer3;
		savedLayer4 = layer4;
	}

	@Override
	public void releaseLayers()
	{
		// Needs the context from load; clearing each slot stops a repeat call from releasing
		// again.
		if (savedMask != null)
		{
			savedMask.release(context);
			savedMask = null;
		}
		if (savedLayer1 != null)
		{
			savedLayer1.release();
			savedLayer1 = null;
		}
		if (savedLayer2 != null)
		{
			savedLayer2.release();
			savedLayer2 = null;
		}
		if (savedLayer3 != null)
		{
			savedLayer3.release();
			savedLayer3 = null;
		}
		if (savedLayer4 != null)
		{
			savedLayer4.release();
			savedLayer4 = null;
		}
	}
}
