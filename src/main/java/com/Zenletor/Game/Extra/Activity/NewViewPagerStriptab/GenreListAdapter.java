/*
 * Backs a genre list view with one row per genre, showing its name, songCount, a fixed genre icon
 * and a settings button wired to ItemSettingsClickListener. The rows come from items, the same
 * list given to ArrayAdapter, while allItems holds every genre so filter can narrow items and
 * later restore it. addItem and removeItem update both lists, and the add and remove overrides
 * route through them without calling notifyDataSetChanged.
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
import com.Zenletor.Game.Extra.model.Genre;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GenreListAdapter extends ArrayAdapter
{
    protected Activity activity;
    protected List items, allItems;
    
    public GenreListAdapter(Context context, List items)
    {
    	super(context, 0, items);
    	
    	this.activity = (Activity) context;
    	
		this.items = items;
		// The copy requires an ArrayList. It keeps the full set of genres while filter clears and
		// refills items.
		this.allItems = (List) ((ArrayList) this.items).clone();
    }
    
    @Override
    public void add(Object object)
    {
    	addItem((Genre) object);
    }
    
    @Override
    public void remove(Object object)
    {
    	removeItem((Genre) object);
    }
    
    public void addItem(Genre genre)
    {
    	this.items.add(genre);
    	
    	this.allItems.add(genre);
    }
    
    public void removeItem(Genre genre)
    {
    	this.items.remove(genre);
    	
    	this.allItems.remove(genre);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
    	GenreViewHolder viewHolder = null;
    	
		// Only a fresh row is inflated and given a GenreViewHolder in its tag. A recycled row
		// reuses both, so every field below is rebound on each call.
		if(convertView == null)
    	{
    		convertView = activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
    		
    		viewHolder = new GenreViewHolder();
    		
    		viewHolder.icon = (ImageView) convertView.findViewById(R.id.list_view_image);
    		
    		viewHolder.title = (TextView) convertView.findViewById(R.id.list_view_text);
    		
    		viewHolder.subtitle = (TextView) convertView.findViewById(R.id.list_view_sub_text);
    		
    		viewHolder.settings = (ImageView) convertView.findViewById(R.id.list_view_item_image_settings);
    		
    		convertView.setTag(viewHolder);
    	}
    	
    	viewHolder = (GenreViewHolder) convertView.getTag();
    	
    	Genre genre = (Genre) this.items.get(position);
    	
    	viewHolder.title.setText(genre.name);
    	
    	viewHolder.subtitle.setText(genre.songCount + " songs");
    	
    	viewHolder.icon.setImageResource(R.drawable.genre48);
    	
    	viewHolder.settings.setOnClickListener(new ItemSettingsClickListener(this, genre));
    	
    	return convertView;
	}
    
    /**
     * Matching ignores case under the default locale: "ro" keeps "Rock" and "Pop Rock" and drops
     * "Jazz". An empty string restores every genre, and a null one throws.
     */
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
				if (((Genre) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(lowerCaseFilterText))
				{
					items.add(allItems.get(i));
				}
			}
		}
 	    
		notifyDataSetChanged();
    }
    
    /**
     * Holds the callback passed to setListener, and stays null until that call.
     */
    OnItemSettingsListener listener;
    
    public void setListener(OnItemSettingsListener listener)
    {
    	this.listener = listener;
    }
}
