/*
 * Filterable list adapter for playlists. It keeps two lists: items is the list handed to the
 * constructor, which the adapter shows, and allItems is a clone that holds every playlist. filter
 * rebuilds items from allItems by a case-insensitive name match. add and remove change both lists
 * so they stay in sync, and getView fills recycled rows through a PlaylistViewHolder and links
 * each row's settings view to the listener given to setSettingsListener.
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
import com.Zenletor.Game.Extra.model.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaylistsAdapter extends ArrayAdapter {
    /**
     * This is the same list object passed to ArrayAdapter, so changes made to it here change what
     * the adapter displays.
     */
    protected List items;
    /**
     * Shallow clone: it shares the Playlist objects with items but not the list itself, so
     * clearing items during a filter leaves it whole.
     */
    protected List allItems;
    protected Activity activity;
    OnPlaylistSettingsListener settingsListener;

    public PlaylistsAdapter(Context context, List playlists) {
        super(context, 0, playlists);
        // The context must be an Activity; its layout inflater is used in getView.
        this.activity = (Activity) context;
        this.items = playlists;
        // The list passed in must be an ArrayList, or this cast throws ClassCastException.
        allItems = (List) ((ArrayList) items).clone();
    }

    public void setSettingsListener(OnPlaylistSettingsListener listener) {
        this.settingsListener = listener;
    }

    public void removeItem(Playlist playlist) {
        // Removes the first equal element from each list, so a playlist hidden by the current
        // filter is still dropped from allItems.
        items.remove(playlist);
        allItems.remove(playlist);
    }

    public void filter(String charText) {
        // Empty text restores every playlist; null text throws NullPointerException.
        if (charText.length() == 0) {
            items.clear();
            items.addAll(allItems);
        } else {
            // Both the query and each name are lower-cased with the default locale, so "Rock"
            // matches a playlist named "My ROCK mix".
            charText = charText.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < allItems.size(); i++) {
                if (((Playlist) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        // Needed because items was changed directly rather than through ArrayAdapter's own
        // methods.
        notifyDataSetChanged();
    }

    @Override
    public void add(Object object) {
        // Sends the framework's add to the overload that also updates allItems; an argument that
        // is not a Playlist throws ClassCastException.
        add((Playlist) object);
    }

    public void add(Playlist playlist) {
        // Appended to both lists without a notify call; with a filter active, the new playlist is
        // shown even if its name does not match.
        items.add(playlist);
        allItems.add(playlist);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // view that may be reused
        View rowView = convertView;

        // reuse views
        if (rowView == null) {
            rowView = activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);

            // configure view holder
            PlaylistViewHolder viewHolder = new PlaylistViewHolder();
            viewHolder.icon = (ImageView) rowView.findViewById(R.id.list_view_image);
            viewHolder.title = (TextView) rowView.findViewById(R.id.list_view_text);
            viewHolder.subtitle = (TextView) rowView.findViewById(R.id.list_view_sub_text);
            viewHolder.settings = (ImageView) rowView.findViewById(R.id.list_view_item_image_settings);
            rowView.setTag(viewHolder);
        }

        // fill data
        PlaylistViewHolder holder = (PlaylistViewHolder) rowView.getTag();
        // The position indexes the filtered items list, not allItems.
        Playlist playlist = (Playlist) items.get(position);
        holder.title.setText(playlist.name);
        // For example, a songCount of 12 shows "12 songs".
        holder.subtitle.setText(playlist.songCount + " songs");
        holder.icon.setImageResource(R.drawable.list64);
        // A new listener is set on every bind, so a recycled row reports its current playlist, not
        // the one it showed before.
        holder.settings.setOnClickListener(new PlaylistSettingsClickListener(this, playlist));

        return rowView;
    }

    @Override
    public void remove(Object object) {
        // Goes through removeItem so that allItems loses the playlist too; an argument that is not
        // a Playlist throws ClassCastException.
        removeItem((Playlist) object);
    }
}
