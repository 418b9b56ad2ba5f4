/*
 * Settings-button handler for one folder row that forwards that folder to the adapter's current
 * FolderMenuListener, and does nothing if none is set.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

import com.Zenletor.Game.Extra.model.Folder;

class FolderMenuClickListener implements View.OnClickListener
{
	final FolderListAdapter adapter;
	final Folder folder;
	
	FolderMenuClickListener(FolderListAdapter adapter, Folder folder)
	{
		this.adapter = adapter;
		this.folder = folder;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(adapter.listener != null)
		{
			adapter.listener.onMenuAction(folder);
		}
	}	
}
