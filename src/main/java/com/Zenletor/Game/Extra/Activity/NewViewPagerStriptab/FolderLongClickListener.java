package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class FolderLongClickListener implements AdapterView.OnItemLongClickListener
{
	final FoldersListFragment fragment;
	final List folders;
	
	FolderLongClickListener(FoldersListFragment fragment, List folders)
	{
		this.fragment = fragment;
		this.folders = folders;
	}
	
	/**
	 * Returns false, so the long press is not consumed. The menu itself opens later from a posted
	 * runnable.
	 */
	@Override
	public boolean onItemLongClick(AdapterView parent, View v, int position, long id) 
	{
		fragment.player.mainHandler.postDelayed(new LongClickMenuRunnable(this, position), 0);
		
		// Consumed, so the list does not open a second menu that closes this one.
		return true;
	}
}
