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
import com.Zenletor.Game.Extra.media.MediaQuery;
import com.Zenletor.Game.Extra.media.MusicLibrary;
import com.Zenletor.Game.Extra.model.Playlist;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List tab for playlists. The list is rebuilt whenever the tab becomes visible or the fragment
 * resumes, so playlist changes show up.
 */
public class PlaylistsListFragment extends Fragment {
    Player player;
    ListView listView;

    PlaylistsAdapter adapter;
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

    // The currently selected Edit menu playlist.
    Playlist selectedPlaylist = null;

    private final PlaylistSearchWatcher searchWatcher = new PlaylistSearchWatcher(this);

    /**
     * Fills the playlist list view and attaches its listeners.
     */
    void populateList() {
        // setUserVisibleHint can arrive before onViewCreated. A non-null listView also means
        // searchBox has been found.
        if (listView != null) {
            List<Playlist> playlists = new ArrayList<>();
            // Fresh copy of the library's playlists on every call, shared by the adapter and
            // listeners.
            playlists.addAll(player.songResolver.library.playlists);
            adapter = new PlaylistsAdapter(getActivity(), playlists);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new PlaylistsItemClickListener(this, playlists));

            // The one watcher, so the refills on each resume and visible tab don't add more.
            searchBox.removeTextChangedListener(searchWatcher);
            searchBox.addTextChangedListener(searchWatcher);

            // Re-setting the text fires the search watcher, so current search text filters the
            // rebuilt list. It must follow addTextChangedListener.
            searchBox.setText(searchBox.getText());

            listView.setOnItemClickListener(new PlaylistsClickListener(this, playlists));

            listView.setOnItemLongClickListener(new PlaylistsItemLongClickListener(this, playlists));
            // Listen for image button presses from the list adapter.
            adapter.setSettingsListener(new PlaylistsSettingsListener(this));

            // Position saved under player.savedPlaylist is restored after the adapter is set.
            if (player.savedPlaylist != null) {
                listView.onRestoreInstanceState(player.savedPlaylist);
            }
        }
    }

    final void openPlaylist(Playlist playlist) {

        // Songs are queried only once per Playlist object and reused on later opens.
        if (playlist.songs == null) {
            playlist.songs = MediaQuery.getPlaylistSongs(getActivity().getContentResolver(),playlist);
            player.songResolver.library.prepareSongs(playlist.songs);
        }

        player.songResolver.library.queue.clear();
        player.songResolver.library.queue.addAll(playlist.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("From", "non-GameScreen");
        // The long playlist id travels as "PlayListIdExtra", along with the "From" marker.
        intent.putExtra("PlayListIdExtra", playlist.id);
        intent.putExtra("SUB_LIST_TITLE", playlist.name);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE", "Playlist");
        startActivityForResult(intent, defaultIndex);
    }

    /**
     * Written to the shared player.savedPlaylist field, read back in populateList.
     */
    private void saveListState() {
        if (listView != null) {
            player.savedPlaylist = listView.onSaveInstanceState();
        }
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
                        // add the selected playlist to.
                        player.mainHandler.postDelayed(new PlaylistsContextMenuRunnable(this), 0);
                        return true;
                }
                // Play or Add to Now Playing on the playlist's songs.
                EditMenuActions.runEditItem(getActivity(), player, selectedPlaylist, item.getItemId());
                break;
            case playlistMenuGroup:
                // A playlist group option has been selected: "+New playlist..." or a playlist gets
                // the playlist's songs. The list shows the change.
                EditMenuActions.runPlaylistItem(getActivity(), player, selectedPlaylist, item.getItemId(), new PlaylistsRefreshRunnable(this));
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
            menu.setHeaderTitle("Edit:" + (this.selectedPlaylist != null ? this.selectedPlaylist.name : ""));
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible rebuilds and restores the list. Becoming hidden saves its position.
        if (isVisibleToUser) {
            populateList();
        } else {
            saveListState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also rebuilt on resume. populateList does nothing until the view exists.
        populateList();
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

        // The list is not filled here. populateList runs from onResume or setUserVisibleHint.
        searchBox = (EditText) view.findViewById(R.id.search_song);

    }
}
