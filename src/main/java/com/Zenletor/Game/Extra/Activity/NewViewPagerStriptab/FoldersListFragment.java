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
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Playlist;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List tab for the library's folders. A tapped folder's songs replace the shared queue and are
 * shown in a sub list.
 */
public class FoldersListFragment extends Fragment
{

    Player player;

    ListView listView;
    FolderListAdapter adapter;
    private EditText searchBox;
    /**
     * Request code passed to startActivityForResult whenever a sub list is opened.
     */
    public final int defaultIndex = 0;
    // Strings used by the context menu.
    private final String playLabel = "Play";
    private final String addToNowPlayingLabel = "Add to Now Playing...";
    private final String addToPlaylistLabel = "Add to Playlist...";
    // Ids of the edit menu items.
    private final int playItemId = 0;
    /**
     * These ids and the group values below must stay final with constant initializers. Only then
     * can they serve as case labels in onContextItemSelected.
     */
    private final int nowPlayingItemId = 1;
    private final int addToPlaylistItemId = 2;
    // Values used to identify the Edit menu group for the context menu and
    // subgroup for the playlist sub menu.
    private final int editMenuGroup = 0;
    private final int playlistMenuGroup = 1;
    // States of Edit menu.
    int menuMode = MenuMode.EDIT_MENU;

    // The currently selected Edit menu folder.
    Folder selectedFolder = null;

    /**
     * Writes the scroll position into the shared player.savedFolder field, which onViewCreated
     * reads back. Does nothing before the view exists.
     */
    private void saveListState() {
        if (listView != null) {
            player.savedFolder = listView.onSaveInstanceState();
        }
    }

    /**
     * Opens the sub list showing the songs of the given folder.
     */
    final void openFolder(Folder folder) {
        // The queue is cleared, not appended to, before the sub list starts.
        player.songResolver.library.queue.clear();
        player.songResolver.library.queue.addAll(folder.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("SUB_LIST_TITLE", ".../" + folder.name);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE", "Folder");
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
                        // add the selected folder to.
                        player.mainHandler.postDelayed(new ShowPlaylistMenuRunnable(this), 0);
                        return true;
                }
                // Play or Add to Now Playing on the folder's songs.
                EditMenuActions.runEditItem(getActivity(), player, selectedFolder, item.getItemId());
                break;
            case playlistMenuGroup:
                // A playlist group option has been selected: "+New playlist..." or a playlist gets
                // the folder's songs.
                EditMenuActions.runPlaylistItem(getActivity(), player, selectedFolder, item.getItemId(), null);
                break;

            default:
                return super.onContextItemSelected(item);
        }
    return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Mode 0 builds the edit menu and mode 1 the playlist chooser. Any other value adds no
        // items.
        if (this.menuMode == MenuMode.EDIT_MENU) {
            menu.setHeaderIcon(R.drawable.ic_launcher);
            menu.setHeaderTitle("Edit:" + (this.selectedFolder != null ? this.selectedFolder.name : ""));
            menu.add(editMenuGroup, playItemId, 0, playLabel);
            menu.add(editMenuGroup, nowPlayingItemId, 0, addToNowPlayingLabel);
            menu.add(editMenuGroup, addToPlaylistItemId, 0, addToPlaylistLabel);
        } else if (this.menuMode == MenuMode.PLAYLIST_MENU) {
            menu.setHeaderTitle("Choose playlist:");
            // Id -1 marks the new-playlist entry. Existing playlists use their own ids.
            menu.add(playlistMenuGroup, EditMenuActions.NEW_PLAYLIST, 0, "+New playlist...");

            List<Playlist> playlists = player.songResolver.library.playlists;
            if (playlists.size() > 0) {
                for (int i = 0; i < playlists.size(); i++) {
                    // The long playlist id is narrowed to int, so only its low 32 bits reach the
                    // menu item.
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
        // Requires the application object to be a Player, or this cast throws.
        player = (Player) getActivity().getApplicationContext();

        listView = (ListView) view.findViewById(R.id.listview);
        registerForContextMenu(listView);

        // A copy of the library's folders. The adapter and listeners share this one list, so
        // positions match across them.
        List<Folder> folders = new ArrayList<>();

        folders.addAll(player.songResolver.library.folders);

        adapter = new FolderListAdapter(getActivity(), folders);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FolderClickListener(this, folders));
        searchBox = (EditText) view.findViewById(R.id.search_song);
        searchBox.addTextChangedListener(new FolderSearchWatcher(this));
        // Setting the text again fires the watcher just added, so text already in the box filters
        // the list. It must follow addTextChangedListener.
        searchBox.setText(searchBox.getText());

        listView.setOnItemClickListener(new FolderItemSelectListener(this, folders));
        listView.setOnItemLongClickListener(new FolderLongClickListener(this, folders));
        adapter.setOnFolderMenuListener(new FolderMenuCallback(this));

        // Restored only after the adapter is set, so the saved position applies to a filled list.
        if (player.savedFolder != null) {
            listView.onRestoreInstanceState(player.savedFolder);
        }
    }
}
