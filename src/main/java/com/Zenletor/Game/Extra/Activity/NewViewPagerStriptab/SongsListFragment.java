package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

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
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * List tab for all songs. Unlike the playlist tab, it is filled once when the view is created;
 * on resume it only drops the songs deleted meanwhile.
 */
public class SongsListFragment extends Fragment {
    Player player;
    ListView listView;

    SongsAdapter adapter;
    private EditText searchBox;

    // Start of strings used by the context menu.
    // Label for the 'Play' option of the context menu.
    private final String playLabel = "Play";
    // Label for the 'Add to Now Playing' option of the context menu.
    private final String addToNowPlayingLabel = "Add to Now Playing...";
    // Label for the menu item that when clicked opens the list of playlists.
    private final String addToPlaylistLabel = "Add to Playlist...";
    private final String deleteLabel = "Delete";
    private final String setRingtoneLabel = "Set as Ringtone";
    // End strings used by the context menu.
    // Ids of the edit menu items.
    private final int playItemId = 0;
    private final int nowPlayingItemId = 1;
    private final int addToPlaylistItemId = 2;
    private final int deleteItemId = 3;
    /**
     * Delete and ringtone appear only in this tab's menu. Ids 3 and 4 continue the shared 0 to 2
     * range.
     */
    private final int setRingtoneItemId = 4;
    // Values used to identify the Edit menu group for the context menu and
    // subgroup for the playlist sub menu.
    private final int editMenuGroup = 0;
    private final int playlistMenuGroup = 1;
    int menuMode = MenuMode.EDIT_MENU;
    // The currently selected Edit menu song.
    Song selectedSong = null;

    /**
     * Set as the adapter for the library list view.
     */
    private void populateList() {
        // Guard against running before onViewCreated has set listView and searchBox.
        if (listView != null) {
            List<Song> songs = new ArrayList<>();
            // Copy of the library's songs, shared by the adapter and listeners.
            songs.addAll(player.songResolver.library.songs);
            adapter = new SongsAdapter(getActivity(), songs);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new SongsItemClickListener(this, songs));

            searchBox.addTextChangedListener(new SongSearchWatcher(this));

            // Re-setting the text fires the search watcher, so existing search text filters the
            // list. It must follow addTextChangedListener.
            searchBox.setText(searchBox.getText());

            listView.setOnItemClickListener(new SongsClickListener(this, songs));

            listView.setOnItemLongClickListener(new SongsItemLongClickListener(this, songs));
            // Listen for image button presses from the list adapter.
            adapter.setSettingsListener(new SongsSettingsListener(this));

            // Position saved under player.savedQueue is restored after the adapter is set.
            if (player.savedQueue != null) {
                listView.onRestoreInstanceState(player.savedQueue);
            }
        }
    }

    /**
     * Plays the tapped song.
     *
     * @param song The song to play.
     */
    final void playSong(Song song) {
        // The full library song list becomes the play queue before the song becomes the current
        // song.
        player.songResolver.library.setPlayQueue(player.songResolver.library.songs, song);
        player.setCurrentSong(song);
    }

    /**
     * Written to the shared player.savedQueue field, read back in populateList.
     */
    private void saveListState() {
        if (listView != null) {
            player.savedQueue = listView.onSaveInstanceState();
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
                        // add the selected song to.
                        player.mainHandler.postDelayed(new SongsContextMenuRunnable(this), 0);
                        return true;
                }
                // Play, Add to Now Playing, Delete or Set as Ringtone; a deleted song leaves the
                // list.
                if (EditMenuActions.runEditItem(getActivity(), player, selectedSong, item.getItemId())) {
                    adapter.remove(selectedSong);
                    adapter.notifyDataSetChanged();
                }
                break;
            case playlistMenuGroup:
                // A playlist group option has been selected: "+New playlist..." or a playlist gets
                // the song.
                EditMenuActions.runPlaylistItem(getActivity(), player, selectedSong, item.getItemId(), null);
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
        if (menuMode == MenuMode.EDIT_MENU) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            // Songs show their title in the header, where the other tabs show a name.
            menu.setHeaderTitle("Edit:" + (selectedSong != null ? selectedSong.title : ""));
            menu.add(editMenuGroup, playItemId, 0, playLabel);
            menu.add(editMenuGroup, nowPlayingItemId, 0, addToNowPlayingLabel);
            menu.add(editMenuGroup, addToPlaylistItemId, 0, addToPlaylistLabel);
            menu.add(editMenuGroup, deleteItemId, 0, deleteLabel);
            menu.add(editMenuGroup, setRingtoneItemId, 0, setRingtoneLabel);
        } else if (menuMode == MenuMode.PLAYLIST_MENU) {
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

        // A hidden tab saves its position. Becoming visible does not rebuild this list.
        if (!isVisibleToUser) {
            saveListState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A song deleted on another screen (SongsSubList) leaves this list too.
        adapter.getAllItems().retainAll(new HashSet<Song>(player.songResolver.library.songs));
        adapter.filter(searchBox.getText().toString());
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

        // populateList below uses searchBox, so searchBox must be found first.
        searchBox = (EditText) view.findViewById(R.id.search_song);
        // Populate the list and display it.
        populateList();

    }


}
