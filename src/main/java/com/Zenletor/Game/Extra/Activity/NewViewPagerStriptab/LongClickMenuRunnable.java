/*
 * Run on the main handler after a long press. It records the pressed row's folder as the
 * fragment's selection, switches the fragment to the edit menu and then opens the list's context
 * menu.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.model.Folder;

class LongClickMenuRunnable implements Runnable
{
	final FolderLongClickListener owner;
	final int position;
	
	LongClickMenuRunnable(FolderLongClickListener owner, int position)
	{
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void run() 
	{
		owner.fragment.selectedFolder = (Folder) owner.folders.get(position);
				
		owner.fragment.menuMode = MenuMode.EDIT_MENU;
    	
    	owner.fragment.listView.showContextMenu();
	}
}
