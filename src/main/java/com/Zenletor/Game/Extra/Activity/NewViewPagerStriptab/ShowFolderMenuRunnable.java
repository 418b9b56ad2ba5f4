/*
 * Posted by FolderMenuCallback. It marks the folder whose settings button was tapped as the
 * fragment's selection, sets the edit menu mode and opens the list's context menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Folder;

class ShowFolderMenuRunnable implements Runnable
{
	final FolderMenuCallback owner;
	final Folder folder;
	
	ShowFolderMenuRunnable(FolderMenuCallback owner, Folder folder)
	{
		this.owner = owner;
		this.folder = folder;
	}
	
	@Override
	public void run() 
	{
		owner.fragment.selectedFolder = folder;
		
		owner.fragment.menuMode = MenuMode.EDIT_MENU;
		
		owner.fragment.listView.showContextMenu();
	}
}
