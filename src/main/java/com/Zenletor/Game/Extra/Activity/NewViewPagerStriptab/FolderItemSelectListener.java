/*
 * Row-tap handler that passes the Folder at the tapped position to the fragment's openFolder.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.model.Folder;

import java.util.List;

class FolderItemSelectListener implements AdapterView.OnItemClickListener 
{
	final FoldersListFragment fragment;
	final List folders;
	
	FolderItemSelectListener(FoldersListFragment fragment, List folders)
	{
		this.fragment = fragment;
		this.folders = folders;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) 
	{
		// The cast needs every element of folders to be a Folder, and position must fall within
		// the list's range.
		fragment.openFolder((Folder) folders.get(position));
	}
}
