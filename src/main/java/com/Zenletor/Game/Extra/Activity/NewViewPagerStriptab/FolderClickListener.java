/*
 * Opens a folder when a list row is tapped by handing the fragment the Folder at the tapped
 * position.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Folder;

import java.util.List;

class FolderClickListener implements AdapterView.OnItemClickListener
{
	final FoldersListFragment fragment;
	final List folders;
	
	FolderClickListener(FoldersListFragment fragment, List folders)
	{
		this.fragment = fragment;
		this.folders = folders;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) 
	{
		// Position indexes folders directly, so that list must line up with the rows the
		// AdapterView shows.
		fragment.openFolder((Folder) folders.get(position));
	}	
}
