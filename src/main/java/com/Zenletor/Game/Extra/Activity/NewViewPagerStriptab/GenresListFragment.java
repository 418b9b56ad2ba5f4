package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.media.MediaQuery;
import com.Zenletor.Game.Extra.media.MusicLibrary;
import com.Zenletor.Game.Extra.model.Playlist;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List tab for genres. A genre's songs are queried on first open and kept on the Genre object.
 */
public class GenresListFragment extends Fragment {
    Player player;
    ListView listView;
    GenreListAdapter adapter;
    private EditText searchBox;

    // Request code used when opening a sub list.
    public final int defaultIndex = 0;

    // Start of strings used by the context menu.
    // Label for the 'Play' option of the context menu.
    private final String playLabel = "Play";
    // Label for the 'Add to Now Playing' option of the context menu.
    private final String addToNowPlayingLabel = "Add to Now Playing...";
    // Label for the menu item that when clicked opens the list of playlists.
    private final String addToPlaylistLabel = "Add to Playlist...";
    // End strings used by the context menu.
    // Ids of the edit menu items.
    private final int playItemId = 0;
    private final int nowPlayingItemId = 1;
    private final int addToPlaylistItemId = 2;
    // Values used to identify the Edit menu group for the context menu and
    // subgroup for the playlist sub menu.
    private final int editMenuGroup = 0;
    private final int playlistMenuGroup = 1;
    // States of Edit menu.
    int menuMode = MenuMode.EDIT_MENU;

    // The currently selected Edit menu genre.
    Genre selectedGenre = null;

    /**
     * Writes to the shared player.savedGenre field, the same field onViewCreated restores from.
     */
    private void saveListState() {
        if (listView != null) {
            player.savedGenre = listView.onSaveInstanceState();
        }
    }

    final void openGenre(Genre genre) {
        // Songs are queried only once per Genre. Later opens reuse genre.songs as they are, even
        // if the media store has changed since.
        if (genre.songs == null) {
            genre.songs = MediaQuery.querySongs(getActivity().getContentResolver(),
                    genre);

            player.songResolver.library.prepareSongs(genre.songs);
        }
        player.songResolver.library.queue.clear();
        // The queue is cleared, not appended to, before the sub list starts.
        player.songResolver.library.queue.addAll(genre.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("SUB_LIST_TITLE", genre.name);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE", "Genre");
        startActivityForResult(intent, defaultIndex);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every tab of the pager is offered the pick; only the one on screen acts on it.
        if (!getUserVisibleHint()) {
            return false;
        }
        switch (item.getGroupId()) {
            case editMenuGroup:
                // An edit menu group option has been selected.
                switch (item.getItemId()) {
                    case addToPlaylistItemId:
                        // Bring up the list of playlists so a user can choose the playlist to
                        // add the selected genre to.
                        player.mainHandler.postDelayed(new GenresContextMenuRunnable(this), 0);
                        return true;
                }
                // Play or Add to Now Playing on the genre's songs.
                EditMenuActions.runEditItem(getActivity(), player, selectedGenre, item.getItemId());
                break;
            case playlistMenuGroup:
                // A playlist group option has been selected: "+New playlist..." or a playlist gets
                // the genre's songs.
                EditMenuActions.runPlaylistItem(getActivity(), player, selectedGenre, item.getItemId(), null);
                break;

            default:
                return super.onContextItemSelected(item);
        }

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Mode 0 builds the edit menu and mode 1 the playlist chooser. Other values add nothing.
        if (this.menuMode == MenuMode.EDIT_MENU) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            menu.setHeaderTitle("Edit:" + (this.selectedGenre != null ? this.selectedGenre.name : ""));
            menu.add(editMenuGroup, playItemId, 0, playLabel);
            menu.add(editMenuGroup, nowPlayingItemId, 0, addToNowPlayingLabel);
            menu.add(editMenuGroup, addToPlaylistItemId, 0, addToPlaylistLabel);
        } else if (this.menuMode == MenuMode.PLAYLIST_MENU) {
            menu.setHeaderTitle("Choose playlist:");
            // Id -1 marks the new-playlist entry.
            menu.add(playlistMenuGroup, EditMenuActions.NEW_PLAYLIST, 0, "+New playlist...");

            List<Playlist> playlists = player.songResolver.library.playlists;
            if (playlists.size() > 0) {
                for (int i = 0; i < playlists.size(); i++) {
                    // Playlist ids are narrowed from long to int here.
                    menu.add(playlistMenuGroup, (int) playlists.get(i).id, 0, playlists.get(i).name);
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_view, container, false);
    }


    @Override
    public void onPause() {
        super.onPause();
        saveListState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPagerItem.getPosition(getArguments());
        // Requires the application object to be a Player.
        player = (Player) getActivity().getApplicationContext();

        listView = (ListView) view.findViewById(R.id.listview);

        // Show the edit menu on long press.
        registerForContextMenu(listView);

        // Copy of the library's genres, shared by the adapter and listeners.
        List<Genre> genres = new ArrayList<>();

        genres.addAll(player.songResolver.library.genres);


        adapter = new GenreListAdapter(getActivity(), genres);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new GenresClickListener(this, genres));
        searchBox = (EditText) view.findViewById(R.id.search_song);
        searchBox.addTextChangedListener(new GenreSearchWatcher(this));
        // Re-setting the text fires the watcher added above, so existing search text filters the
        // new list.
        searchBox.setText(searchBox.getText());

        listView.setOnItemClickListener(new GenresItemClickListener(this, genres));
        listView.setOnItemLongClickListener(new GenresItemLongClickListener(this, genres));
        adapter.setListener(new GenresSettingsListener(this));

        // Restored after setAdapter so the position applies to the filled list.
        if (player.savedGenre != null) {
            listView.onRestoreInstanceState(player.savedGenre);
        }
    }
}
