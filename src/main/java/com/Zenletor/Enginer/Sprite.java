/*
 * Draws one textured quad, with sprite-sheet animation when frameCount is above 1. render advances
 * frame by frameSpeed per second of deltaTime, picks the cell's UV rectangle and draws through the
 * context's graphics. Nothing is drawn while tImg[0] is -1. copyFrom takes over the image and
 * animation setup, and release deletes the textures through the GL context.
 */
package com.Zenletor.Enginer;

import android.util.Log;

import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.api.Tickable;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
	public Tickable tickable = null;
	public int[] tImg;
	public int width;
	public int height;
	public int frameCount;
	public int columns;
	public float frame;
	public float frameSpeed;

	public float posX;
	public float posY;

	public float scaleX;
	public float scaleY;

	public float rotation;
	public float angle;

	public float alpha;
	public b.a.c.n position;
	public b.a.c.a_2 tint;

	public Sprite() {
		position = new b.a.c.n(0, 0);
		tickable = null;

		tImg = new int[1];
		// -1 marks no texture; render draws nothing until a texture name is stored here.
		tImg[0] = -1;

		width = 0;
		height = 0;
		frameCount = 1;
		columns = 1;
		frame = 0;

		frameSpeed = 0;

		posX = 0;
		posY = 0;

		scaleX = 1;
		scaleY = 1;

		rotation = 0;
		angle = 0;
		

		alpha = 1f;
		tint = new b.a.c.a_2(1.0f, 1.0f, 1.0f);
	}

	public void copyFrom(Sprite sprite) {
		this.tickable = sprite.tickable;

		// The array is shared, not copied, so releasing either sprite deletes the textures of
		// both.
		this.tImg = sprite.tImg;
		this.width = sprite.width;
		this.height = sprite.height;
		this.frameCount = sprite.frameCount;
		this.columns = sprite.columns;
		this.frame = sprite.frame;
	}

	public void release(GameContext context) {

		tickable = null;
		
		Log.d("release-Pre",""+tImg[0]);
		// GL calls must run on the thread that holds the GL context.
		context.getGraphics().getGL().glDeleteTextures(tImg.length, tImg, 0);
		Log.d("release-Aft",""+tImg[0]);
		if (context.getGraphics().getGL().glGetError() == GL10.GL_NO_ERROR) {
			Log.d("release","done!!!");
		} else {
			Log.d("release","can't!!!");
		}
	}

	public void render(GameContext context, float deltaTime) {

		float x = posX;
		float y = posY;
		float uvX1 = 0;
		float uvY1 = 0;
		float uvX2 = 1;
		float uvY2 = 1;

		if (frameCount > 1) {
			// ------------- animation part ---------------
			frame += frameSpeed * deltaTime;
			// Wraps the frame: with 8 frames, 7.5 plus a step of 1 gives 0.5.
			frame %= frameCount;

			// column and row of the current frame
			int ro = 0;
			int co = 0;

			// With 8 frames in 4 columns and frame 5.7: column 1, row 1 and rows = 8/4 = 2 by
			// integer division, so the UVs run from (0.25, 0.5) to (0.5, 1.0).
			co = (int) frame % columns;
			ro = (int) frame / columns;

			// position on the spritesheet
			uvX1 = (float) co / columns; // column
			uvY1 = (float) ro / (frameCount / columns); // row
			uvX2 = (uvX1 + 1f / columns); // column
			uvY2 = (uvY1 + 1f / (frameCount / columns)); // row

			if (tImg[0] > -1) {
				// Alpha is capped at 1 in place; values below 0 are left as they are.
				if (alpha > 1)
					alpha = 1;

				context.getGraphics().drawSprite(tImg[0], x - position.a, y - position.b_3, width * scaleX,
						height * scaleY, uvX1, uvY1, uvX2, uvY2, angle, position, alpha, tint);

			}

		} else if (tImg[0] > -1) {
			if (alpha > 1)
				alpha = 1;
			context.getGraphics().drawSprite(tImg[0], x - position.a, y - position.b_3, width * scaleX,
					height * scaleY, uvX1, uvY1, uvX2, uvY2, angle, position, alpha, tint);



		}

	}

}
