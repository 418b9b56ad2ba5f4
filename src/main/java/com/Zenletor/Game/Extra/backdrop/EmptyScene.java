/*
 * Draws nothing and ignores audio data. Its only work is in load, which stores the context and
 * posts a LoadSceneTask to the player's main handler, so the album art is shown later on that
 * handler's thread.
 */
package com.Zenletor.Game.Extra.backdrop;

import com.Zenletor.Game.api.GameContext;
import com.Zenletor.Game.Extra.background.Scene;

public class EmptyScene extends Scene {
	private GameContext context;

	@Override
	public void start()
	{

	}

	@Override
	public void load(GameContext context)
	{
		this.context = context;
		context.getPlayer().mainHandler.post(new LoadSceneTask(this, context));
	}

	@Override
	public void render(GameContext context, float elapsedSeconds)
	{

	}

	@Override
	public void applyColorData(GameContext context, byte[] data, float elapsedSeconds)
	{

	}

	@Override
	public void saveLayers()
	{

	}

	@Override
	public void releaseLayers()
	{

	}

}
