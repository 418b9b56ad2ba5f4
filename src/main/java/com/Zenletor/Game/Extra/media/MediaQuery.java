/*
 * Turns MediaStore rows into the library's model objects. Songs, albums, artists, genres and
 * playlists are each read in one pass over a cursor, and folders are grouped in memory from the
 * songs' file paths. Every provider call goes through query, which swaps a missing or refused
 * cursor for an empty MatrixCursor with the requested columns, so the loops see no rows and never
 * test for null. querySongs reads columns by position, so each column array handed to it must keep
 * the order id, title, artist, path, duration, album id.
 */
package com.Zenletor.Game.Extra.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.Zenletor.Game.Extra.model.Album;
import com.Zenletor.Game.Extra.model.Artist;
import com.Zenletor.Game.Extra.model.Folder;
import com.Zenletor.Game.Extra.model.Genre;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the library from MediaStore's external volume. Values go into selections as parameters.
 * Every query returns an empty list when the resolver gives no cursor or refuses with a
 * SecurityException, as on a first start before the storage permission is granted.
 */
public class MediaQuery {

    /**
     * querySongs reads positions 0 to 5 of this array as id, title, artist, path, duration and
     * album id; reordering it moves values into the wrong Song fields.
     */
    private static final String[] SONG_COLUMNS = {MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID};

    /**
     * The member tables of genres and playlists carry the song's id as AUDIO_ID.
     */
    private static final String[] MEMBER_COLUMNS = {MediaStore.Audio.Playlists.Members.AUDIO_ID,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ALBUM_ID};

    /**
     * Rows not flagged as music are left out of every song query built on this; the album and
     * artist queries add their own condition after it with AND.
     */
    private static final String IS_MUSIC = MediaStore.Audio.Media.IS_MUSIC + " != 0";

    /**
     * The resolver's cursor, or an empty one when it gives none or refuses.
     */
    private static Cursor query(ContentResolver cr, Uri uri, String[] columns, String selection,
                                String[] args, String order) {
        // Only SecurityException is turned into an empty cursor; any other exception from the
        // resolver reaches the caller.
        try {
            Cursor cursor = cr.query(uri, columns, selection, args, order);
            // A MatrixCursor with no rows makes moveToNext false at once and getCount 0; the
            // caller owns whichever cursor comes back and closes it.
            return cursor != null ? cursor : new MatrixCursor(columns);
        } catch (SecurityException e) {
            return new MatrixCursor(columns);
        }
    }

    /**
     * Reads songs whose columns come in the order of SONG_COLUMNS (the id column first).
     */
    private static List<Song> querySongs(ContentResolver cr, Uri uri, String[] columns,
                                         String selection, String[] args, String order) {
        List<Song> songs = new ArrayList<Song>();
        Cursor cursor = query(cr, uri, columns, selection, args, order);
        // finally closes the cursor even when a getter throws, in which case no list is returned.
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Position 0 is _ID for the media table but AUDIO_ID for member tables, so a genre
                // or playlist member still gets the song's own id and Song.equals matches the
                // library's instance.
                song.id = cursor.getLong(0);
                song.title = cursor.getString(1);
                song.artist = cursor.getString(2);
                song.url = cursor.getString(3);
                song.duration = cursor.getInt(4);
                song.albumId = cursor.getLong(5);
                songs.add(song);
            }
        } finally {
            cursor.close();
        }
        return songs;
    }

    /**
     * Only the row count matters, so a single column is asked for; a missing or refused cursor
     * counts as 0 songs.
     */
    private static int count(ContentResolver cr, Uri uri) {
        Cursor cursor = query(cr, uri, new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID},
                null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    public static List<Song> getSongs(ContentResolver cr) {
        // All music rows, sorted by title; the library's songs list and the queue's first contents
        // keep this order.
        return querySongs(cr, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS, IS_MUSIC,
                null, MediaStore.Audio.Media.TITLE);
    }

    public static List<Song> getAlbumSongs(ContentResolver cr, Album album) {
        // The id is bound as an argument, not pasted in: album 42 gives the selection IS_MUSIC !=
        // 0 AND ALBUM_ID = ? with argument "42", and the songs come back in track order.
        return querySongs(cr, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                IS_MUSIC + " AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?",
                new String[]{String.valueOf(album.id)}, MediaStore.Audio.Media.TRACK);
    }

    public static List<Song> getArtistSongs(ContentResolver cr, Artist artist) {
        // Same shape as the album query, keyed by ARTIST_ID and sorted by title.
        return querySongs(cr, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, SONG_COLUMNS,
                IS_MUSIC + " AND " + MediaStore.Audio.Media.ARTIST_ID + " = ?",
                new String[]{String.valueOf(artist.id)}, MediaStore.Audio.Media.TITLE);
    }

    /**
     * The songs of a genre.
     */
    public static List<Song> querySongs(ContentResolver cr, Genre genre) {
        // No IS_MUSIC filter here: every member row of the genre is returned.
        return querySongs(cr, MediaStore.Audio.Genres.Members.getContentUri("external", genre.id),
                MEMBER_COLUMNS, null, null, MediaStore.Audio.Media.TITLE);
    }

    /**
     * The songs of a playlist, in play order.
     */
    public static List<Song> getPlaylistSongs(ContentResolver cr, Playlist playlist) {
        // PLAY_ORDER sorts the rows as addToPlaylist numbers them; a song added twice comes back
        // twice, once per member row.
        return querySongs(cr,
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.id),
                MEMBER_COLUMNS, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
    }

    public static List<Album> getAlbums(ContentResolver cr) {
        List<Album> albums = new ArrayList<Album>();
        // The getters below read positions 0 to 4 of this projection; a null ALBUM_ART leaves
        // artPath null. songs stays null for songsOf to fill.
        Cursor cursor = query(cr, MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.NUMBER_OF_SONGS,
                        MediaStore.Audio.Albums.ALBUM_ART},
                null, null, MediaStore.Audio.Albums.ALBUM);
        try {
            while (cursor.moveToNext()) {
                Album album = new Album();
                album.id = cursor.getLong(0);
                album.name = cursor.getString(1);
                album.artistName = cursor.getString(2);
                album.songCount = cursor.getInt(3);
                album.artPath = cursor.getString(4);
                albums.add(album);
            }
        } finally {
            cursor.close();
        }
        return albums;
    }

    public static List<Artist> getArtists(ContentResolver cr) {
        List<Artist> artists = new ArrayList<Artist>();
        Cursor cursor = query(cr, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                null, null, MediaStore.Audio.Artists.ARTIST);
        try {
            while (cursor.moveToNext()) {
                Artist artist = new Artist();
                artist.id = cursor.getLong(0);
                artist.name = cursor.getString(1);
                artist.songCount = cursor.getInt(2);
                artists.add(artist);
            }
        } finally {
            cursor.close();
        }
        return artists;
    }

    /**
     * Each genre's count is the number of rows in its member table.
     */
    public static List<Genre> getGenres(ContentResolver cr) {
        List<Genre> genres = new ArrayList<Genre>();
        // The genre cursor stays open while each row runs its own count query, so n genres cost n
        // + 1 queries.
        Cursor cursor = query(cr, MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME},
                null, null, MediaStore.Audio.Genres.NAME);
        try {
            while (cursor.moveToNext()) {
                Genre genre = new Genre();
                genre.id = cursor.getLong(0);
                genre.name = cursor.getString(1);
                // count reads the same member URI that querySongs(cr, genre) loads later, so
                // songCount and that list start from the same rows.
                genre.songCount = count(cr,
                        MediaStore.Audio.Genres.Members.getContentUri("external", genre.id));
                genres.add(genre);
            }
        } finally {
            cursor.close();
        }
        return genres;
    }

    /**
     * Each playlist's count is the number of rows in its member table.
     */
    public static List<Playlist> getPlaylists(ContentResolver cr) {
        List<Playlist> playlists = new ArrayList<Playlist>();
        Cursor cursor = query(cr, MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME},
                null, null, MediaStore.Audio.Playlists.NAME);
        try {
            while (cursor.moveToNext()) {
                Playlist playlist = new Playlist();
                playlist.id = cursor.getLong(0);
                playlist.name = cursor.getString(1);
                // One member count per playlist, as for genres; addToPlaylist starts numbering new
                // members at this count.
                playlist.songCount = count(cr,
                        MediaStore.Audio.Playlists.Members.getContentUri("external", playlist.id));
                playlists.add(playlist);
            }
        } finally {
            cursor.close();
        }
        return playlists;
    }

    /**
     * Groups the songs by the directory of their file, ordered by directory path. A folder's name
     * is the directory's own name.
     */
    public static List<Folder> getFolders(List<Song> songs) {
        // The TreeMap keys on the directory path, so one Folder serves every song in that
        // directory and the result is sorted by path string, e.g. /music/a before /music/b.
        Map<String, Folder> folders = new TreeMap<String, Folder>();
        for (Song song : songs) {
            File directory = new File(song.url).getParentFile();
            // A bare file name such as "x.mp3" has no parent directory, so that song joins no
            // folder.
            if (directory == null)
                continue;

            Folder folder = folders.get(directory.getPath());
            if (folder == null) {
                folder = new Folder();
                folder.name = directory.getName();
                folder.path = directory.getPath();
                folders.put(folder.path, folder);
            }
            folder.songs.add(song);
        }
        return new ArrayList<Folder>(folders.values());
    }
}
