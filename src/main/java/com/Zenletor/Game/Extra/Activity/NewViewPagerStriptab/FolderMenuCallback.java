/*
 * Answers a folder settings tap by posting a ShowFolderMenuRunnable to the player's main handler,
 * so the menu opens after the current click returns.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Folder;

class FolderMenuCallback implements FolderMenuListener
{
	final FoldersListFragment fragment;
	
	FolderMenuCallback(FoldersListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onMenuAction(Folder folder)
	{
		fragment.player.mainHandler.postDelayed(new ShowFolderMenuRunnable(this, folder), 0);
	}
}
