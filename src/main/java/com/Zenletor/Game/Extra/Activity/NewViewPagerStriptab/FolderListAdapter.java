/*
 * Backs a folder list view in which each row shows a folder's name, song count, a fixed folder
 * icon and a settings button. Two lists are kept: items, which the rows show and which was also
 * given to ArrayAdapter, and allItems, which holds every folder. filter rebuilds items from
 * allItems by a name match, and addItem and removeItem change both lists. A tap on a row's
 * settings button goes through FolderMenuClickListener to the listener set by
 * setOnFolderMenuListener.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.model.Folder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderListAdapter extends ArrayAdapter
{
    protected Activity activity;
    protected List items, allItems;
    
    public FolderListAdapter(Context context, List items)
    {
    	super(context, 0, items);
    	
    	this.activity = (Activity) context;
    	
		this.items = items;
		// The cast requires the caller to pass an ArrayList, and any other List type throws
		// ClassCastException here; the clone keeps the full set while items is cleared and
		// refilled.
		this.allItems = (List) ((ArrayList) this.items).clone();
    }
    
    @Override
    public void add(Object object)
    {
    	// The overrides route through addItem and removeItem so allItems stays in step; nothing
    	// here calls notifyDataSetChanged, so callers must.
    	addItem((Folder) object);
    }
    
    @Override
    public void remove(Object object)
    {
    	removeItem((Folder) object);
    }
    
    public void addItem(Folder folder)
    {
    	this.items.add(folder);
    	
    	this.allItems.add(folder);
    }
    
    public void removeItem(Folder folder)
    {
    	this.items.remove(folder);
    	
    	this.allItems.remove(folder);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
    	FolderViewHolder viewHolder = null;
    	
		if(convertView == null)
    	{
    		convertView = activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
    		
    		viewHolder = new FolderViewHolder();
    		
    		viewHolder.artView = (ImageView) convertView.findViewById(R.id.list_view_image);
    		
    		viewHolder.titleView = (TextView) convertView.findViewById(R.id.list_view_text);
    		
    		viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.list_view_sub_text);
    		
    		viewHolder.settingsView = (ImageView) convertView.findViewById(R.id.list_view_item_image_settings);
    		
    		convertView.setTag(viewHolder);
    	}
    	
    	viewHolder = (FolderViewHolder) convertView.getTag();
    	
    	Folder folder = (Folder) this.items.get(position);
    	
    	viewHolder.titleView.setText(folder.name);
    	
    	viewHolder.subtitleView.setText(folder.songs.size() + " songs");
    	
    	viewHolder.artView.setImageResource(R.drawable.dir48);
    	
    	// A new listener is bound on every call, so a recycled row always opens the menu for the
    	// folder it now shows.
    	viewHolder.settingsView.setOnClickListener(new FolderMenuClickListener(this, folder));
    	
    	return convertView;
	}
    
    public void filter(String text)
    {
		if (text.length() == 0)
		{
			items.clear();
			items.addAll(allItems);
 	    } 
		else
		{
			String lowerCaseFilterText = text.toLowerCase(Locale.getDefault());
			
			items.clear();
			
			for (int i=0; i<allItems.size(); i++)
			{
				// Matching ignores case under the default locale: the text "mus" keeps "Music" and
				// "My Music" and drops "Podcasts". An empty string restores every folder, and null
				// throws.
				if (((Folder) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(lowerCaseFilterText))
				{
					items.add(allItems.get(i));
				}
			}
		}
 	    
		notifyDataSetChanged();
    }
    
    FolderMenuListener listener;
    
    public void setOnFolderMenuListener(FolderMenuListener listener)
    {
    	this.listener = listener;
    }
}
