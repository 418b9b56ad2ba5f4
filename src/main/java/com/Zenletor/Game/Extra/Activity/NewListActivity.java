/*
 * Builds the library screen and its pages. onCreate lays out the pager, tab strip and mini bar
 * using the Player application object. Each PageFragment made by PagesAdapter rebuilds its list
 * from the MusicLibrary on resume and whenever it becomes visible again. A tap plays a song or
 * fills the library queue and opens SongsSubList. Long presses and settings icons set the
 * selection shared through PagesAdapter and open one context menu; its mode field picks the edit
 * menu or the playlist chooser, and EditMenuActions carries out the picks.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.AlbumsAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.EditMenuActions;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.FolderListAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.GenreListAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.GridItemAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.PagesAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.PlaylistsAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.SongsAdapter;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.SongsSubList;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.media.MusicLibrary;
import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Artist;
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Library screen opened from the notification's libs button and the ACTION_LIBS broadcast: the six
 * pages of PagesAdapter under a tab strip, and a mini bar whose button plays or pauses and whose
 * body returns to the player screen.
 */
public class NewListActivity extends AppCompatActivity {
    /**
     * The application object cast to Player; it is set in onCreate before any page or listener
     * uses it.
     */
    public Player player;
    /**
     * When set, leaving through the mini bar also detaches the session's callback. Nothing sets
     * them yet.
     */
    boolean detachOnExit = false;
    MediaSession session = null;

    @Override
    protected void onCreate(Bundle bundle) {
        // PagesAdapter builds its pages anew each time, so pages saved by an earlier instance are
        // not restored (they would lack their player and adapter).
        super.onCreate(null);
        // The cast holds only when the app's Application class is Player; otherwise it throws
        // ClassCastException.
        this.player = (Player) getApplicationContext();
        setContentView(R.layout.activity_demo);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab);
        // Inflated with attachToRoot false and then added by hand, so the indicator gets the
        // container's layout params without being attached twice.
        viewGroup.addView(LayoutInflater.from(this).inflate(R.layout.demo_indicator_trick1, viewGroup, false));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagesAdapter(this, this));
        ((SmartTabLayout) findViewById(R.id.viewpagertab)).setViewPager(viewPager);
        // A null controller or no current song leaves the mini bar texts as the layout sets them.
        Song song = this.player.playbackController == null ? null : this.player.playbackController.getCurrentSong();
        if (song != null) {
            ((TextView) findViewById(R.id.playsong_title)).setText(song.title);
            ((TextView) findViewById(R.id.playsong_artist)).setText(song.artist);
        }
        // The toggle's state listener is given to the player's command queue rather than run here
        // directly.
        this.player.commandQueue.execute(new PlayButtonStateListener(this, (ImageView) findViewById(R.id.media_button_toggle)));
        findViewById(R.id.media_box_mini).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * One page of the library: pageType 1 Songs, 2 Folders, 3 Artists, 4 Albums, 5 Genres,
     * 6 Playlists. A tap plays the song or lists the item's songs in SongsSubList; a long press or
     * the row's settings icon opens the edit menu for the item.
     */
    public static class PageFragment extends Fragment {
        // Set by every page built, for the listeners that reach the library without a page.
        static Context context;
        static Player player;

        /**
         * Holds the selection shared by all pages: showEditMenu and the long-press listeners put
         * the item in pagesAdapter.selected, and both menus read it back.
         */
        PagesAdapter pagesAdapter;
        /**
         * Chooses which library list this page shows; any value outside 1 to 6 sets no adapter and
         * no listeners.
         */
        int pageType;
        private String title;
        /**
         * Read by onCreateContextMenu each time the menu opens, so it must be set before
         * showContextMenu is called.
         */
        int menuMode = MenuMode.EDIT_MENU;
        /**
         * Null until onViewCreated; reload and showEditMenu need it set.
         */
        ListView listView;

        /**
         * The system recreates fragments through the no-argument constructor; a page made this way
         * has type 0, no title and no adapter, so reload leaves it empty.
         */
        public PageFragment() {
        }

        /**
         * Also points the static context and player at this activity and player, so whichever page
         * was built last sets them.
         */
        public PageFragment(NewListActivity activity, Player player, int pageType, String title, PagesAdapter pagesAdapter) {
            this.pageType = pageType;
            this.title = title;
            this.pagesAdapter = pagesAdapter;
            PageFragment.context = activity;
            PageFragment.player = player;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
            return inflater.inflate(R.layout.fragment_list_view, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle bundle) {
            super.onViewCreated(view, bundle);
            // These pages have no search.
            view.findViewById(R.id.search_song).setVisibility(View.GONE);
            listView = (ListView) view.findViewById(R.id.listview);
            // Registering the list makes a long press, or showContextMenu, build the menu through
            // onCreateContextMenu.
            registerForContextMenu(listView);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Built here, so a page also shows what changed while SongsSubList was on top.
            reload();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // A page coming back into view shows the edits made on another page (a new playlist).
            if (isVisibleToUser && listView != null) {
                reload();
            }
        }

        /**
         * Rebuilds the list of this page from the library, keeping its scroll position.
         */
        void reload() {
            MusicLibrary library = player.songResolver.library;
            // One settings listener serves whichever adapter the switch picks.
            PageSettingsListener settingsListener = new PageSettingsListener(this);
            // setAdapter scrolls the list back to the top, so its state is taken here and given
            // back after the switch.
            Parcelable state = listView.onSaveInstanceState();
            // A fresh copy of a library list, shared by the adapter and the click listeners so
            // their positions match; later library changes show only after the next reload.
            List items = new ArrayList();
            switch (pageType) {
                // Each case copies one library list, gives its adapter the shared settings
                // listener and attaches matching tap and long-press listeners.
                case 1:
                    items.addAll(library.songs);
                    SongsAdapter songsAdapter = new SongsAdapter(getActivity(), items);
                    songsAdapter.setSettingsListener(settingsListener);
                    listView.setAdapter(songsAdapter);
                    listView.setOnItemClickListener(new PageItemClickListener(this, items));
                    listView.setOnItemLongClickListener(new SongItemLongClickListener(this, items));
                    break;
                case 2:
                    items.addAll(library.folders);
                    FolderListAdapter folderAdapter = new FolderListAdapter(getActivity(), items);
                    folderAdapter.setOnFolderMenuListener(settingsListener);
                    listView.setAdapter(folderAdapter);
                    listView.setOnItemClickListener(new FolderItemClickListener(this, items));
                    listView.setOnItemLongClickListener(new FolderItemLongClickListener(this, items));
                    break;
                case 3:
                    items.addAll(library.artists);
                    AlbumsAdapter artistAdapter = new AlbumsAdapter(getActivity(), items);
                    artistAdapter.setItemListener(settingsListener);
                    listView.setAdapter(artistAdapter);
                    listView.setOnItemClickListener(new ArtistItemClickListener(this, items));
                    listView.setOnItemLongClickListener(new ArtistItemLongClickListener(this, items));
                    break;
                case 4:
                    items.addAll(library.albums);
                    GridItemAdapter albumAdapter = new GridItemAdapter(getActivity(), items);
                    albumAdapter.setListener(settingsListener);
                    listView.setAdapter(albumAdapter);
                    listView.setOnItemClickListener(new AlbumItemClickListener(this, items));
                    listView.setOnItemLongClickListener(new AlbumItemLongClickListener(this, items));
                    break;
                case 5:
                    items.addAll(library.genres);
                    GenreListAdapter genreAdapter = new GenreListAdapter(getActivity(), items);
                    genreAdapter.setListener(settingsListener);
                    listView.setAdapter(genreAdapter);
                    // Pages 1, 5 and 6 share the same tap listener, and openItem covers exactly
                    // songs, genres and playlists.
                    listView.setOnItemClickListener(new PageItemClickListener(this, items));
                    // The long-press listeners all just select the item for the edit menu.
                    listView.setOnItemLongClickListener(new FolderItemLongClickListener(this, items));
                    break;
                case 6:
                    items.addAll(library.playlists);
                    PlaylistsAdapter playlistAdapter = new PlaylistsAdapter(getActivity(), items);
                    playlistAdapter.setSettingsListener(settingsListener);
                    listView.setAdapter(playlistAdapter);
                    listView.setOnItemClickListener(new PageItemClickListener(this, items));
                    listView.setOnItemLongClickListener(new FolderItemLongClickListener(this, items));
                    break;
                default:
                    break;
            }
            listView.onRestoreInstanceState(state);
        }

        /**
         * The full library song list becomes the play queue and the song plays.
         */
        final void playSong(Song song) {
            player.songResolver.library.setPlayQueue(player.songResolver.library.songs, song);
            player.setCurrentSong(song);
        }

        final void playAlbum(Album album) {
            // An album's list shows its art file as header art, while artists and folders pass a
            // category icon name instead.
            openSongs(album, album.name, album.artPath);
        }

        final void playArtist(Artist artist) {
            openSongs(artist, artist.name, "Artist");
        }

        final void openFolder(Folder folder) {
            // The title gets .../ before the folder name; for example, Music becomes .../Music.
            openSongs(folder, ".../" + folder.name, "Folder");
        }

        /**
         * Songs play at once; genres and playlists list their songs.
         */
        final void openItem(Object item) {
            // An item of any other type is ignored.
            if (item instanceof Song) {
                playSong((Song) item);
            } else if (item instanceof Genre) {
                openSongs(item, ((Genre) item).name, "Genre");
            } else if (item instanceof Playlist) {
                openSongs(item, ((Playlist) item).name, "Playlist");
            }
        }

        /**
         * The item's songs replace the library's queue and SongsSubList lists them under title,
         * with art being an art file path or the name of a category icon.
         */
        private void openSongs(Object item, String title, String art) {
            // The queue is cleared and refilled in place rather than replaced. songsOf looks the
            // songs up through the activity's content resolver, so the page must be attached.
            player.songResolver.library.queue.clear();
            player.songResolver.library.queue.addAll(player.songResolver.library.songsOf(getActivity().getContentResolver(), item));
            Intent intent = new Intent(getActivity(), SongsSubList.class);
            intent.putExtra("SUB_LIST_TITLE", title);
            intent.putExtra("SUB_LIST_ART_TITLE_TITLE", art);
            startActivity(intent);
        }

        /**
         * Opens the edit menu for item, as a long press does.
         */
        final void showEditMenu(Object item) {
            // The selection lives in the shared adapter, so the edit menu and a later playlist
            // pick act on this item.
            pagesAdapter.selected = item;
            menuMode = MenuMode.EDIT_MENU;
            // showContextMenu builds the menu through onCreateContextMenu, which reads the mode
            // just set.
            listView.showContextMenu();
        }

        /**
         * Returns an empty string for null or any other type, so the menu header reads Edit:
         * alone.
         */
        private static String nameOf(Object item) {
            if (item instanceof Song) {
                return ((Song) item).title;
            } else if (item instanceof Album) {
                return ((Album) item).name;
            } else if (item instanceof Artist) {
                return ((Artist) item).name;
            } else if (item instanceof Folder) {
                return ((Folder) item).name;
            } else if (item instanceof Genre) {
                return ((Genre) item).name;
            } else if (item instanceof Playlist) {
                return ((Playlist) item).name;
            }
            return "";
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);
            // In edit mode every page offers Play, Add to Now Playing and Add to Playlist; the
            // last uses the raw id 2, which onContextItemSelected matches to open the chooser.
            if (menuMode == MenuMode.EDIT_MENU) {
                menu.setHeaderIcon(R.drawable.ic_launcher);
                menu.setHeaderTitle("Edit:" + nameOf(pagesAdapter.selected));
                menu.add(0, EditMenuActions.PLAY, 0, "Play");
                menu.add(0, EditMenuActions.ADD_TO_NOW_PLAYING, 0, "Add to Now Playing...");
                menu.add(0, 2, 0, "Add to Playlist...");
                // Delete and Set as Ringtone act on one song.
                if (pageType == 1) {
                    menu.add(0, EditMenuActions.DELETE, 0, "Delete");
                    menu.add(0, EditMenuActions.SET_AS_RINGTONE, 0, "Set as Ringtone");
                }
            } else if (menuMode == MenuMode.PLAYLIST_MENU) {
                menu.setHeaderTitle("Choose playlist:");
                // Group 1 marks chooser picks: NEW_PLAYLIST comes first, then each playlist with
                // its id cast to int as the item id.
                menu.add(1, EditMenuActions.NEW_PLAYLIST, 0, "+New playlist...");
                List playlists = player.songResolver.library.playlists;
                for (int i = 0; i < playlists.size(); i++) {
                    menu.add(1, (int) ((Playlist) playlists.get(i)).id, 0, ((Playlist) playlists.get(i)).name);
                }
            }
        }

        @Override
        public boolean onContextItemSelected(MenuItem item) {
            // Every page of the pager is offered the pick; only the one on screen acts on it.
            if (!getUserVisibleHint()) {
                return false;
            }
            // Group 0 id 2 is checked before the other edit items, so Add to Playlist never
            // reaches runEditItem.
            if (item.getGroupId() == 0 && item.getItemId() == 2) {
                // The chooser opens once this menu has closed, for the same item.
                player.mainHandler.postDelayed(new ShowPlaylistMenuRunnable(this), 0);
            } else if (item.getGroupId() == 0) {
                // A true result from runEditItem rebuilds the page; false leaves the list as it
                // is.
                if (EditMenuActions.runEditItem(getActivity(), player, pagesAdapter.selected, item.getItemId())) {
                    reload();
                }
            } else if (item.getGroupId() == 1) {
                // Chooser picks come with a runnable bound to this page, which EditMenuActions can
                // run to rebuild it.
                EditMenuActions.runPlaylistItem(getActivity(), player, pagesAdapter.selected, item.getItemId(), new PageReloadRunnable(this));
            } else {
                // Items from any other group go to the default handling, which returns false.
                return super.onContextItemSelected(item);
            }
            return true;
        }
    }
}
