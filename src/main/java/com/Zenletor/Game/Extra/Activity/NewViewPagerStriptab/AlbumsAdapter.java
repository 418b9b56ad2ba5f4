package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.model.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists artists and filters them by name. It keeps the full set in originalArtists, while artists
 * holds the rows shown.
 */
public class AlbumsAdapter extends ArrayAdapter {
	protected Activity activity;
	protected List artists;
	protected List originalArtists;
	ItemActionListener itemListener;

	public AlbumsAdapter(Context context, List artists) {
		// The base adapter shares the artists list, so clearing or refilling it changes the
		// displayed rows. Resource 0 is never inflated, since getView is overridden.
		super(context, 0, artists);
		activity = (Activity) context;
		this.artists = artists;
		// Shallow copy of the starting items. Throws ClassCastException unless artists is an
		// ArrayList.
		originalArtists = (List)((ArrayList) this.artists).clone();
	}

	public void setItemListener(ItemActionListener listener) {
		itemListener = listener;
	}

	/**
	 * Removes from both lists so a later filter cannot bring the artist back. Does not refresh the
	 * view.
	 */
	public void removeArtist(Artist artist) {
		artists.remove(artist);
		originalArtists.remove(artist);
	}

	/**
	 * An empty query restores every artist. Otherwise keeps names containing the query, ignoring
	 * case in the default locale: "bea" matches "The Beatles".
	 */
	public void filter(String text) {
		if (text.length() == 0) {
			this.artists.clear();
			this.artists.addAll(this.originalArtists);
		} else {
			String query = text.toLowerCase(Locale.getDefault());
			this.artists.clear();
			for (int i=0; i<this.originalArtists.size(); i++)
				if (((Artist)this.originalArtists.get(i)).name.toLowerCase(Locale.getDefault()).contains(query)) { this.artists.add(this.originalArtists.get(i)); }

		}

		this.notifyDataSetChanged();
	}

	@Override
	public void add(Object object) {
		addArtist((Artist) object);
	}

	/**
	 * Adds to both lists so the artist survives filtering. Does not refresh the view.
	 */
	public void addArtist(Artist artist) {
		artists.add(artist);
		originalArtists.add(artist);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		AlbumViewHolder holder;
		// Rows are recycled. Views are looked up only when a row is first inflated.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.fragment_list_view_item, null);
			holder = new AlbumViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.list_view_image);
			holder.text = (TextView) view.findViewById(R.id.list_view_text);
			holder.subText = (TextView) view.findViewById(R.id.list_view_sub_text);
			holder.settingsButton = (ImageView) view.findViewById(R.id.list_view_item_image_settings);
			view.setTag(holder);
		}

		holder = (AlbumViewHolder) view.getTag();
		Artist artist = (Artist) artists.get(i);
		holder.text.setText(artist.name);
		// For example, a songCount of 12 shows "12 songs".
		holder.subText.setText(artist.songCount + " songs");
		holder.image.setImageResource(R.drawable.artist48);
		// Replaced on every bind, so a recycled row never acts on the artist it showed before.
		holder.settingsButton.setOnClickListener(new AlbumSettingsClickListener(this, artist));

		return view;
	}

	@Override
	public void remove(Object object) {
		removeArtist((Artist) object);
	}
}
