/*
 * Holds the in-memory library built once from MediaQuery and keeps it in step with MediaStore when
 * songs are deleted or playlists change. songsOf loads an item's songs on demand and runs them
 * through prepareSongs, so one Song object sits in songs, every loaded sub-list, the folders and
 * the play queue, and removing it by equals clears it everywhere. playQueue is null until
 * SongResolver assigns it, so setPlayQueue, play, addToPlayQueue and deleteSong need that done
 * first.
 */
package com.Zenletor.Game.Extra.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.Zenletor.Game.Extra.PlayerService.PlaybackListener;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Artist;
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lists the library screens show, loaded from MediaStore once at process start, and the
 * actions of the edit menu. Albums, artists, genres and playlists get their songs on first use.
 */
public class MusicLibrary {
    public List<Song> songs = new ArrayList<Song>();
    public List<Album> albums = new ArrayList<Album>();
    public List<Artist> artists = new ArrayList<Artist>();
    public List<Folder> folders = new ArrayList<Folder>();
    public List<Genre> genres = new ArrayList<Genre>();
    public List<Playlist> playlists = new ArrayList<Playlist>();
    /**
     * The songs the tabs put here before they open SongsSubList, which lists them.
     */
    public List<Song> queue = new ArrayList<Song>();

    /**
     * Set by SongResolver once the play queue exists.
     */
    PlayQueue playQueue;

    public MusicLibrary(ContentResolver resolver) {
        songs.addAll(MediaQuery.getSongs(resolver));
        albums.addAll(MediaQuery.getAlbums(resolver));
        artists.addAll(MediaQuery.getArtists(resolver));
        genres.addAll(MediaQuery.getGenres(resolver));
        playlists.addAll(MediaQuery.getPlaylists(resolver));
        // Folders come last because getFolders groups the songs list already filled above; called
        // earlier it would find no songs.
        folders.addAll(MediaQuery.getFolders(songs));
    }

    /**
     * The list becomes the play queue (a copy) and the song its current song.
     */
    public void setPlayQueue(List<Song> list, Song song) {
        playQueue.setSongs(list);
        playQueue.setCurrent(song);
    }

    /**
     * Swaps each queried song for the library's own instance with the same id, so every screen
     * shares one object per song. Returns the list.
     */
    public List<Song> prepareSongs(List<Song> list) {
        // indexOf relies on Song.equals comparing ids: a freshly queried Song with id 7 is
        // replaced by the library's id-7 object. A song the library lacks, such as a genre member
        // not flagged as music, stays as queried. Each lookup is a linear scan, so the cost is
        // list size times library size.
        for (int i = 0; i < list.size(); i++) {
            int index = songs.indexOf(list.get(i));
            if (index >= 0)
                list.set(i, songs.get(index));
        }
        return list;
    }

    /**
     * Gives the first playlist the songs read again from MediaStore. The listener is not called
     * here: the state change that brought the songs already went to it.
     */
    public void loadSongs(List<Song> list, PlaybackListener listener) {
        // The list is changed in place and becomes the playlist's songs without a copy, so later
        // edits to it by the caller show in the playlist.
        prepareSongs(list);
        Playlist playlist = playlists.get(0);
        playlist.songs = list;
        playlist.songCount = list.size();
    }

    /**
     * The songs an edit-menu item stands for: a song itself; the songs of an album, artist, genre
     * or playlist (queried and kept in item.songs the first time); a folder's songs.
     */
    public List<Song> songsOf(ContentResolver cr, Object item) {
        if (item instanceof Song) {
            List<Song> list = new ArrayList<Song>();
            list.add((Song) item);
            return list;
        } else if (item instanceof Album) {
            Album album = (Album) item;
            // The cached list itself is returned, not a copy, so a removal from it (as deleteSong
            // does) changes what later calls return.
            if (album.songs == null)
                album.songs = prepareSongs(MediaQuery.getAlbumSongs(cr, album));
            return album.songs;
        } else if (item instanceof Artist) {
            Artist artist = (Artist) item;
            if (artist.songs == null)
                artist.songs = prepareSongs(MediaQuery.getArtistSongs(cr, artist));
            return artist.songs;
        } else if (item instanceof Genre) {
            Genre genre = (Genre) item;
            if (genre.songs == null)
                genre.songs = prepareSongs(MediaQuery.querySongs(cr, genre));
            return genre.songs;
        } else if (item instanceof Playlist) {
            Playlist playlist = (Playlist) item;
            if (playlist.songs == null)
                playlist.songs = prepareSongs(MediaQuery.getPlaylistSongs(cr, playlist));
            return playlist.songs;
        } else if (item instanceof Folder) {
            return ((Folder) item).songs;
        }
        // Any other type, null included, gives an empty list, so play then does nothing.
        return new ArrayList<Song>();
    }

    /**
     * "Play": the songs become the play queue and the first one plays. No songs, nothing changes.
     */
    public void play(Player player, List<Song> list) {
        if (list.isEmpty())
            return;

        // The queue is set before the player gets the song, so its index already points there: [a,
        // b, c] makes a current at index 0 and next then gives b.
        setPlayQueue(list, list.get(0));
        player.setCurrentSong(list.get(0));
    }

    /**
     * "Add to Now Playing": the songs go to the end of the play queue.
     */
    public void addToPlayQueue(List<Song> list) {
        playQueue.addSongs(list);
    }

    /**
     * "+New playlist...": creates the playlist in MediaStore with the songs and adds it to
     * playlists. A blank name does nothing and gives null, as does a refused insert.
     */
    public Playlist createPlaylist(ContentResolver cr, String name, List<Song> list) {
        // Checked before any provider call, so a blank name inserts nothing.
        if (name == null || name.trim().length() == 0)
            return null;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name.trim());
        // The same trimmed name goes to MediaStore and the object, e.g. "  Road  " becomes "Road".
        Uri uri = cr.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        if (uri == null)
            return null;

        Playlist playlist = new Playlist();
        playlist.id = ContentUris.parseId(uri);
        playlist.name = name.trim();
        // An empty list rather than null marks the playlist as loaded, so addToPlaylist appends
        // into it and songsOf never queries it.
        playlist.songs = new ArrayList<Song>();
        playlists.add(playlist);
        // Runs after the add to playlists, because addToPlaylist finds the object by id in that
        // list; songCount is still 0, so play orders start at 0.
        addToPlaylist(cr, playlist.id, list);
        return playlist;
    }

    /**
     * A playlist entry of the chooser: the songs are appended to that playlist in MediaStore and
     * to the playlist object. The id is one of playlists'.
     */
    public void addToPlaylist(ContentResolver cr, long playlistId, List<Song> list) {
        Playlist playlist = null;
        for (Playlist p : playlists) {
            if (p.id == playlistId)
                playlist = p;
        }

        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // New songs follow the ones already there.
        int order = playlist.songCount;
        // e.g. a playlist holding 3 songs that gets 2 more writes play orders 3 and 4.
        ContentValues[] rows = new ContentValues[list.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new ContentValues();
            rows[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, list.get(i).id);
            rows[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, order + i);
        }
        // All rows go in one call; its returned count is not read, so songCount below rises by the
        // list size either way.
        cr.bulkInsert(members, rows);

        // A playlist not yet loaded stays unloaded; its first songsOf query will read the new rows
        // from MediaStore.
        if (playlist.songs != null)
            playlist.songs.addAll(list);
        playlist.songCount += rows.length;
    }

    /**
     * "Delete": removes the file, its MediaStore row, and the song from every list and the play
     * queue. The artists', genres' and playlists' songs are read first (while MediaStore still
     * has the song), so their counts follow. Returns whether the MediaStore row was deleted.
     */
    public boolean deleteSong(ContentResolver cr, Song song) {
        // The result of the file delete is not read; the lists and the row are handled below
        // either way.
        new File(song.url).delete();

        songs.remove(song);
        // removeAll with a singleton drops every copy, where remove would drop only the first.
        queue.removeAll(Collections.singleton(song));
        playQueue.removeSong(song);
        // Albums match on albumId instead of songsOf, so no album list is queried here; an album
        // not yet loaded only loses a count.
        for (Album album : albums) {
            if (album.id == song.albumId)
                album.songCount--;
            if (album.songs != null)
                album.songs.remove(song);
        }
        for (Artist artist : artists) {
            // remove is true only when the artist listed the song, so other artists keep their
            // counts.
            if (songsOf(cr, artist).remove(song))
                artist.songCount--;
        }
        for (Genre genre : genres) {
            if (songsOf(cr, genre).remove(song))
                genre.songCount--;
        }
        // A playlist may hold the song more than once.
        for (Playlist playlist : playlists) {
            // e.g. a playlist at count 5 that lists the song twice ends at 3.
            while (songsOf(cr, playlist).remove(song))
                playlist.songCount--;
        }
        for (Folder folder : folders) {
            folder.songs.remove(song);
        }
        // After the lists: songsOf reads the songs not queried yet from these rows.
        return cr.delete(ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id), null, null) > 0;
    }

    /**
     * "Set as Ringtone". The system refuses it unless the app may write system settings; then
     * nothing changes.
     */
    public void setRingtone(Context context, Song song) {
        try {
            // The song is passed as its MediaStore content URI built from its id, not as its file
            // path.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
                    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            song.id));
        } catch (SecurityException e) {
            // Only SecurityException is caught; it is logged as a warning and the ringtone stays
            // as it was.
            Log.w("NightSky", "Ringtone not set: " + e);
        }
    }
}
