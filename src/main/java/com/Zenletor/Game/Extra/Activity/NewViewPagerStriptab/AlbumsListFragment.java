/*
 * Shows the library's albums as a searchable grid and turns taps and context-menu picks into
 * playback and playlist actions. menuMode decides whether onCreateContextMenu builds the edit menu
 * or the playlist chooser. onContextItemSelected dispatches the pick by group and item id against
 * selectedAlbum. Playing an album loads its songs once, replaces the shared queue and opens the
 * song sub-list. The grid's scroll state is kept on the application-wide Player, so it survives
 * this fragment's view being rebuilt.
 */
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
import android.widget.GridView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.media.MediaQuery;
import com.Zenletor.Game.Extra.model.Playlist;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumsListFragment extends Fragment {
    private final String addToNowPlayingLabel;
    private final int addToNowPlayingMenuId;
    private final String addToPlaylistLabel;
    private final int addToPlaylistMenuId;
    int menuMode;
    public final int listType;
    GridView gridView;
    private final int defaultGroupId;
    Player player;
    private final String playLabel;
    private final int playlistGroupId;
    private final int playMenuId;

    /**
     * Item ids 0, 1 and 2 in group 0 form the edit menu, and group 1 holds the playlist choices.
     * onContextItemSelected matches these numbers as literals, so the two must change together.
     */
    public AlbumsListFragment() {
        this.listType = 0;
        this.playLabel = "Play";
        this.addToNowPlayingLabel = "Add to Now Playing...";
        this.addToPlaylistLabel = "Add to Playlist...";
        this.playMenuId = 0;
        this.addToNowPlayingMenuId = 1;
        this.addToPlaylistMenuId = 2;
        this.defaultGroupId = 0;
        this.playlistGroupId = 1;
        // Until something switches the mode, a menu opened here is the edit menu.
        this.menuMode = MenuMode.EDIT_MENU;
        this.selectedAlbum = null;
    }

    /**
     * Stores the grid's scroll position on the Player, which outlives this fragment, so the next
     * onViewCreated can put it back.
     */
    private void saveGridState() {
        if (this.gridView != null) {
            this.player.savedAlbum = this.gridView.onSaveInstanceState();
        }
    }

    /**
     * Songs are fetched from the content resolver only while album.songs is null, then cached on
     * the album. Later calls reuse them and skip prepareSongs.
     */
    final void playAlbum(Album album) {
        if (album.songs == null) {
            album.songs = MediaQuery.getAlbumSongs(getActivity().getContentResolver(), album);
            this.player.songResolver.library.prepareSongs(album.songs);
        }
        // The shared queue is replaced, not appended to, so it holds exactly this album's songs
        // when the sub-list opens.
        this.player.songResolver.library.queue.clear();
        this.player.songResolver.library.queue.addAll(album.songs);
        Intent intent = new Intent(getActivity(), SongsSubList.class);
        intent.putExtra("SUB_LIST_TITLE", album.name);
        intent.putExtra("SUB_LIST_ART_TITLE_TITLE", album.artPath);
        // The sub-list gets the album name as title and the album's art path, and request code 0.
        startActivityForResult(intent, 0);
    }

    /**
     * Album the edit and playlist actions are run against. When it is null, the edit header shows
     * an empty name.
     */
    Album selectedAlbum;

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        boolean handled;
        // Every tab of the pager is offered the pick; only the one on screen acts on it.
        if (!getUserVisibleHint()) {
            return false;
        }
        switch (menuItem.getGroupId()) {
            case 0:
                switch (menuItem.getItemId()) {
                    case 2:
                        // Add to Playlist switches to the playlist chooser. Posting with zero
                        // delay runs it from the main loop after this callback returns, rather
                        // than inside it.
                        this.player.mainHandler.postDelayed(new ShowAlbumMenuRunnable(this), 0);
                        handled = true;
                        break;
                    default:
                        // Play and Add to Now Playing act on the album's songs.
                        EditMenuActions.runEditItem(getActivity(), this.player, this.selectedAlbum, menuItem.getItemId());
                        handled = true;
                        break;
                }
                break;
            case 1:
                // "+New playlist..." or a playlist: the album's songs go into it.
                EditMenuActions.runPlaylistItem(getActivity(), this.player, this.selectedAlbum, menuItem.getItemId(), null);
                handled = true;
                break;
            default:
                // Groups this fragment did not add fall through to the default handling.
                handled = super.onContextItemSelected(menuItem);
                break;
        }
        return handled;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        List list;
        // Any mode other than these two adds no items here.
        if (this.menuMode == MenuMode.EDIT_MENU) {
            contextMenu.setHeaderIcon(R.drawable.ic_launcher);
            contextMenu.setHeaderTitle("Edit:" + (this.selectedAlbum != null ? this.selectedAlbum.name : ""));
            contextMenu.add(this.defaultGroupId, this.playMenuId, 0, this.playLabel);
            contextMenu.add(this.defaultGroupId, this.addToNowPlayingMenuId, 0, this.addToNowPlayingLabel);
            contextMenu.add(this.defaultGroupId, this.addToPlaylistMenuId, 0, this.addToPlaylistLabel);
        } else if (this.menuMode == MenuMode.PLAYLIST_MENU) {
            contextMenu.setHeaderTitle("Choose playlist:");
            // The new-playlist entry comes first, then one item per playlist whose item id is that
            // playlist's id. onContextItemSelected hands that id on as the choice.
            contextMenu.add(this.playlistGroupId, EditMenuActions.NEW_PLAYLIST, 0, "+New playlist...");
            list = this.player.songResolver.library.playlists;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    contextMenu.add(this.playlistGroupId, (int) ((Playlist) list.get(i)).id, 0, ((Playlist) list.get(i)).name);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout must contain the gridview and search_song views that onViewCreated looks up.
        return layoutInflater.inflate(R.layout.fragment_grid_view, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving in onPause stores the position each time the page leaves the foreground, not only
        // when it is destroyed.
        saveGridState();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentPagerItem.getPosition(getArguments());
        // The application object is the shared Player that holds the library, the queue and the
        // saved view states.
        this.player = (Player) getActivity().getApplicationContext();
        this.gridView = (GridView) view.findViewById(R.id.gridview);
        registerForContextMenu(this.gridView);
        // A copy of the library's albums, shared by the adapter and the row listeners rather than
        // the library list itself.
        List albums = new ArrayList();
        albums.addAll(this.player.songResolver.library.albums);
        GridItemAdapter gridItemAdapter = new GridItemAdapter(getActivity(), albums);
        this.gridView.setAdapter(gridItemAdapter);
        this.gridView.setOnItemClickListener(new AlbumItemClickListener(this, albums));
        EditText editText = (EditText) view.findViewById(R.id.search_song);
        editText.addTextChangedListener(new AlbumSearchWatcher(this, gridItemAdapter));
        // Setting the text to itself fires the watcher once, so any text already in the box
        // filters the grid straight away.
        editText.setText(editText.getText());
        this.gridView.setOnItemClickListener(new AlbumItemClickForwarder(this, albums));
        this.gridView.setOnItemLongClickListener(new AlbumItemLongClickListener(this, albums));
        gridItemAdapter.setListener(new AlbumSelectionHandler(this));
        // Restoring after the adapter is set means the saved position is applied to this adapter's
        // items.
        if (this.player.savedAlbum != null) {
            this.gridView.onRestoreInstanceState(this.player.savedAlbum);
        }
    }
}
