/*
 * Switches the fragment to the playlist menu and opens the list's context menu, leaving the
 * selected folder unchanged.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;

class ShowPlaylistMenuRunnable implements Runnable
{
	final FoldersListFragment fragment;
	
	ShowPlaylistMenuRunnable(FoldersListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void run() 
	{
		fragment.menuMode = MenuMode.PLAYLIST_MENU;
		
		fragment.listView.showContextMenu();
	}
}
