/*
 * Filterable list adapter for songs, built like PlaylistsAdapter: items is the list handed to the
 * constructor and shown by the adapter, and allItems is a clone with every song. filter rebuilds
 * items from allItems by a case-insensitive title match. add, addItems and remove change both
 * lists, and getView binds rows through a SongViewHolder, showing the title, the duration as
 * minutes and seconds, and the artist.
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
import com.Zenletor.Game.Extra.model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SongsAdapter extends ArrayAdapter {
    /**
     * This is the same list object given to ArrayAdapter, so it is what the list view displays.
     */
    protected List items;
    /**
     * Shallow clone of the starting list that keeps every song while items is cleared and refilled
     * by filter.
     */
    protected List allItems;
    protected Activity activity;
    OnSongSettingsListener settingsListener;

    public SongsAdapter(Context context, List songs) {
        super(context, 0, songs);
        // The context must be an Activity; its inflater builds rows in getView.
        this.activity = (Activity) context;
        this.items = songs;
        // The list passed in must be an ArrayList, or this cast throws ClassCastException.
        this.allItems = (List) ((ArrayList) this.items).clone();
    }

    public List getAllItems() {
        // Returns the master list itself, so changes a caller makes to it affect later filtering.
        return allItems;
    }

    public void setSettingsListener(OnSongSettingsListener listener) {
        this.settingsListener = listener;
    }

    public void removeItem(Song song) {
        // Removes the first equal element from each list; a song hidden by the filter is still
        // dropped from allItems.
        items.remove(song);
        allItems.remove(song);
    }

    public void filter(String charText) {
        // Empty text restores every song; null text throws NullPointerException.
        if (charText.length() == 0) {
            items.clear();
            items.addAll(allItems);
        } else {
            // Both sides are lower-cased with the default locale, so "love" matches a title such
            // as "Lovely Day".
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < allItems.size(); i++) {
                if (((Song) allItems.get(i)).title.toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        // Needed because items was changed directly rather than through ArrayAdapter's own
        // methods.
        notifyDataSetChanged();
    }

    public void addItems(List songs) {
        // Appends to both lists without a notify call; with a filter active, the added songs are
        // shown even if their titles do not match.
        items.addAll(songs);
        allItems.addAll(songs);
    }

    @Override
    public void add(Object object) {
        // Sends the framework's add to the overload that also updates allItems; an argument that
        // is not a Song throws ClassCastException.
        add((Song) object);
    }

    public void add(Song song) {
        items.add(song);
        allItems.add(song);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // view that may be reused
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            rowView = activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);

            // configure view holder
            SongViewHolder viewHolder = new SongViewHolder();
            viewHolder.icon = (ImageView) rowView.findViewById(R.id.list_view_image);
            viewHolder.title = (TextView) rowView.findViewById(R.id.list_view_text);
            viewHolder.duration = (TextView) rowView.findViewById(R.id.list_view_text_2);
            viewHolder.subtitle = (TextView) rowView.findViewById(R.id.list_view_sub_text);
            viewHolder.settings = (ImageView) rowView.findViewById(R.id.list_view_item_image_settings);
            rowView.setTag(viewHolder);
        }

        // fill data
        SongViewHolder holder = (SongViewHolder) rowView.getTag();
        // The position indexes the filtered items list.
        Song song = (Song) items.get(position);
        holder.title.setText(song.title);
        // The duration is taken as milliseconds and cut to whole seconds, so 125999 gives 125.
        int s = song.duration / 1000;
        // Builds a string of two-digit minutes and two-digit seconds; the leading "" makes each +
        // a string join, not an int sum. For example, 125 seconds gives "0"+"2"+":"+"0"+"5", which
        // is "02:05", and 6000 seconds gives "100:00".
        holder.duration.setText("" + s / 60 / 10 + s / 60 % 10 + ":" + (s % 60) / 10 + (s % 60) % 10);
        holder.subtitle.setText(song.artist);
        holder.icon.setImageResource(R.drawable.new_track48);
        // A new listener is set on every bind, so a recycled row reports its current song.
        holder.settings.setOnClickListener(new SongSettingsClickListener(this, song));

        return rowView;
    }

    @Override
    public void remove(Object object) {
        // Goes through removeItem so that allItems loses the song too; an argument that is not a
        // Song throws ClassCastException.
        removeItem((Song) object);
    }
}
