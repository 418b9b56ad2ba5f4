/*
 * Backs an album grid in which each cell shows the album name, song count, cover art loaded
 * through ImageLoader and a settings button wired to SubItemSettingsClickListener. Like the list
 * adapters, it keeps items, the shown list shared with ArrayAdapter, and allItems, the full set,
 * so filter can narrow by name and later restore. addItem and removeItem keep both lists in step.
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
import com.Zenletor.Game.Extra.model.Album;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GridItemAdapter extends ArrayAdapter
{
    protected Activity activity;
    protected List items, allItems;
    
    public GridItemAdapter(Context context, List items)
    {
    	super(context, 0, items);
    	
    	this.activity = (Activity) context;
    	
		this.items = items;
		this.allItems = (List) ((ArrayList) this.items).clone();
		
		// Built once per adapter and reused for every cell. logo_art stands in while loading, for
		// an empty path and on failure, and the old bitmap is cleared before a recycled cell
		// loads. Results are cached in memory and on disk and faded in over 300 ms.
		cfg = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logo_art)
				   .showImageForEmptyUri(R.drawable.logo_art)
				   .showImageOnFail(R.drawable.logo_art)
				   .resetViewBeforeLoading(true)
				   .cacheInMemory(true)
				   .cacheOnDisk(true)
				   .displayer(new FadeInBitmapDisplayer(300))
				   .build();
    }
    
    @Override
    public void add(Object object)
    {
    	// Goes through addItem rather than ArrayAdapter's own add so allItems also gets the album;
    	// notifyDataSetChanged is left to the caller.
    	addItem((Album) object);
    }
    
    @Override
    public void remove(Object object)
    {
    	removeItem((Album) object);
    }
    
    public void addItem(Album album)
    {
    	this.items.add(album);
    	
    	this.allItems.add(album);
    }
    
    public void removeItem(Album album)
    {
    	this.items.remove(album);
    	
    	this.allItems.remove(album);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
    	SubItemViewHolder viewHolder = null;
    	
		if(convertView == null)
    	{
    		// Inflated with no parent, and only when no recycled view is offered. The holder saved
    		// in the tag then serves every later reuse of this cell.
    		convertView = activity.getLayoutInflater().inflate(R.layout.fragment_grid_view_item, null);
    		
    		viewHolder = new SubItemViewHolder();
    		
    		viewHolder.imageView = (ImageView) convertView.findViewById(R.id.grid_view_item_image);
    		
    		viewHolder.titleView = (TextView) convertView.findViewById(R.id.grid_view_item_text);
    		
    		viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.grid_view_item_sub_text);
    		
    		viewHolder.settingsView = (ImageView) convertView.findViewById(R.id.grid_view_item_image_settings);
    		
    		convertView.setTag(viewHolder);
    	}
    	
    	viewHolder = (SubItemViewHolder) convertView.getTag();
    	
    	Album album = (Album) this.items.get(position);
    	
    	viewHolder.titleView.setText(album.name);
    	
    	viewHolder.subtitleView.setText(album.songCount + " songs");
    	
    	ImageLoader.getInstance().displayImage("file:///" + album.artPath, viewHolder.imageView, cfg);
    	
    	viewHolder.settingsView.setOnClickListener(new SubItemSettingsClickListener(this, album));
    	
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
				// Uses the same case-insensitive, default-locale substring test as the other
				// adapters: "love" keeps "Lovesongs" and "Summer Love".
				if (((Album) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(lowerCaseFilterText))
				{
					items.add(allItems.get(i));
				}
			}
		}
 	    
		notifyDataSetChanged();
    }
    
    OnSubItemSettingsListener listener;
    
    public void setListener(OnSubItemSettingsListener listener)
    {
    	this.listener = listener;
    }
        
    private DisplayImageOptions cfg;
}
