// Host stand-in (test scope): Android's MediaStore provider (authority "media") with its media
// scanner, over one folder of WAV files instead of the device's storage. The scan fills an
// in-memory SQLite database, so projections, selections with ? arguments and sort orders are
// SQLite's own. Tables and columns are those MediaStore.Audio gives on SDK 35.
//
// Folder layout: <folder>/<genre>/<artist>/<album>/<NN title>.wav. The album is the file's folder,
// the artist the one above it, the genre the one above that (missing levels: artist "<unknown>",
// no genre). A leading number in the file name is the TRACK, the rest the TITLE. cover.jpg /
// cover.png / folder.jpg / folder.png in an album folder is its ALBUM_ART. Files under a folder
// named Ringtones, Notifications or Alarms have IS_MUSIC 0 (the albums and artists views, as
// Android's, count only music). Every *.m3u / *.m3u8 is a playlist (NAME = file name, members =
// its lines, relative to the list's folder, PLAY_ORDER from 0).
package host;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {
    public static final String AUTHORITY = "media";

    private static final int MEDIA = 0, MEDIA_ID = 1, ALBUMS = 2, ALBUM_ID = 3, ARTISTS = 4,
            ARTIST_ID = 5, GENRES = 6, GENRE_ID = 7, GENRE_MEMBERS = 8, PLAYLISTS = 9,
            PLAYLIST_ID = 10, PLAYLIST_MEMBERS = 11, PLAYLIST_MEMBER_ID = 12;
    /** By match code: the table or view a URI reads, and the where clause the URI's ids fill. */
    private static final String[] TABLE = {"audio", "audio", "albums", "albums", "artists", "artists",
            "genres", "genres", "genre_members", "playlists", "playlists", "playlist_members",
            "playlist_members"};
    private static final String[] WHERE = {null, "_id=?", null, "_id=?", null, "_id=?", null, "_id=?",
            "genre_id=?", null, "_id=?", "playlist_id=?", "playlist_id=? AND _id=?"};
    /** The match codes delete takes. */
    private static final List<Integer> DELETABLE =
            Arrays.asList(MEDIA, MEDIA_ID, PLAYLISTS, PLAYLIST_ID, PLAYLIST_MEMBERS, PLAYLIST_MEMBER_ID);
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // "*" is the volume: external (EXTERNAL_CONTENT_URI) or external_primary
        URIS.addURI(AUTHORITY, "*/audio/media", MEDIA);
        // Any path segment counts as a volume here, so an unknown volume name still matches,
        // whereas Android's provider rejects a volume it does not know.
        URIS.addURI(AUTHORITY, "*/audio/media/#", MEDIA_ID);
        URIS.addURI(AUTHORITY, "*/audio/albums", ALBUMS);
        URIS.addURI(AUTHORITY, "*/audio/albums/#", ALBUM_ID);
        URIS.addURI(AUTHORITY, "*/audio/artists", ARTISTS);
        URIS.addURI(AUTHORITY, "*/audio/artists/#", ARTIST_ID);
        URIS.addURI(AUTHORITY, "*/audio/genres", GENRES);
        URIS.addURI(AUTHORITY, "*/audio/genres/#", GENRE_ID);
        URIS.addURI(AUTHORITY, "*/audio/genres/#/members", GENRE_MEMBERS);
        URIS.addURI(AUTHORITY, "*/audio/playlists", PLAYLISTS);
        URIS.addURI(AUTHORITY, "*/audio/playlists/#", PLAYLIST_ID);
        URIS.addURI(AUTHORITY, "*/audio/playlists/#/members", PLAYLIST_MEMBERS);
        URIS.addURI(AUTHORITY, "*/audio/playlists/#/members/#", PLAYLIST_MEMBER_ID);
    }

    /** The song columns, shared by the media table and both member views. */
    private static final String AUDIO_COLUMNS = "title, title_key, artist, artist_id, artist_key, "
            + "album, album_id, album_key, _data, _display_name, duration, track, is_music";

    private static final String[] SCHEMA = {
        "CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, artist TEXT,"
            + " artist_id INTEGER, artist_key TEXT, album TEXT, album_id INTEGER, album_key TEXT,"
            + " _data TEXT, _display_name TEXT, duration INTEGER, track INTEGER, is_music INTEGER)",
        "CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)",
        "CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)",
        "CREATE TABLE genre_map (genre_id INTEGER, audio_id INTEGER)",
        "CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT, _data TEXT)",
        "CREATE TABLE playlist_map (_id INTEGER PRIMARY KEY, playlist_id INTEGER,"
            + " audio_id INTEGER, play_order INTEGER)",
        "CREATE VIEW albums AS SELECT album_id AS _id, album, album_key, artist, artist_id,"
            + " COUNT(*) AS numsongs,"
            + " (SELECT _data FROM album_art WHERE album_art.album_id = audio.album_id) AS album_art"
            + " FROM audio WHERE is_music = 1 GROUP BY album_id",
        "CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key,"
            + " COUNT(*) AS number_of_tracks, COUNT(DISTINCT album_id) AS number_of_albums"
            + " FROM audio WHERE is_music = 1 GROUP BY artist_id",
        "CREATE VIEW genre_members AS SELECT audio._id AS _id, audio._id AS audio_id,"
            + " genre_map.genre_id AS genre_id, " + AUDIO_COLUMNS
            + " FROM genre_map JOIN audio ON audio._id = genre_map.audio_id",
        "CREATE VIEW playlist_members AS SELECT playlist_map._id AS _id, playlist_map.audio_id"
            + " AS audio_id, playlist_map.playlist_id AS playlist_id, playlist_map.play_order"
            + " AS play_order, " + AUDIO_COLUMNS
            + " FROM playlist_map JOIN audio ON audio._id = playlist_map.audio_id",
    };

    private static final Pattern TRACK_TITLE = Pattern.compile("^(\\d+)[\\s._-]*(.*)$");
    private static final List<String> NOT_MUSIC = Arrays.asList("ringtones", "notifications", "alarms");
    private static final List<String> ART = Arrays.asList("cover.jpg", "cover.png", "folder.jpg", "folder.png");

    private final File folder;
    private final List<WavFile> files = new ArrayList<WavFile>();
    private SQLiteDatabase db;

    /** A provider over {@code folder}; null or a missing folder gives an empty library. */
    public MediaStoreProvider(File folder) {
        this.folder = folder;
    }

    /** The WAV files the scan took in, in _ID order. */
    public List<WavFile> files() {
        return files;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String sql : SCHEMA)
            db.execSQL(sql);
        try {
            scan();
        } catch (IOException e) {
            throw new IllegalStateException("scanning " + folder, e);
        }
        return true;
    }

    // ---- the media scanner

    private void scan() throws IOException {
        if (folder == null || !folder.isDirectory())
            return;
        List<File> wavs = new ArrayList<File>(), lists = new ArrayList<File>();
        collect(folder, wavs, lists);
        Map<String, Long> albumIds = new HashMap<String, Long>(), artistIds = new HashMap<String, Long>(),
                genreIds = new HashMap<String, Long>(), audioIds = new HashMap<String, Long>();
        for (File file : wavs) {
            WavFile wav;
            try {
                wav = new WavFile(file);
            } catch (IOException e) {
                System.err.println("host MediaStore: skipped " + e.getMessage());
                continue;
            }
            // Artist, album and genre come only from the folder path here, whereas Android's
            // scanner first reads them from the file's own metadata tags.
            List<String> dirs = new ArrayList<String>();
            for (File d = file.getParentFile(); !d.equals(folder); d = d.getParentFile())
                dirs.add(0, d.getName());
            File albumDir = file.getParentFile();
            String album = albumDir.getName();
            String artist = dirs.size() >= 2 ? dirs.get(dirs.size() - 2) : "<unknown>";
            String genre = dirs.size() >= 3 ? dirs.get(dirs.size() - 3) : null;
            String name = file.getName().substring(0, file.getName().length() - 4);
            String title = name;
            int track = 0;
            Matcher m = TRACK_TITLE.matcher(name);
            if (m.matches() && !m.group(2).isEmpty()) {
                track = Integer.parseInt(m.group(1));
                title = m.group(2);
            }
            boolean music = true;
            for (String dir : dirs)
                if (NOT_MUSIC.contains(dir.toLowerCase(Locale.ROOT)))
                    music = false;

            Long albumId = albumIds.get(albumDir.getPath());
            if (albumId == null) {
                albumId = (long) albumIds.size() + 1;
                albumIds.put(albumDir.getPath(), albumId);
                for (String art : ART) {
                    File artFile = new File(albumDir, art);
                    if (artFile.isFile()) {
                        ContentValues v = new ContentValues();
                        v.put("album_id", albumId);
                        v.put("_data", artFile.getAbsolutePath());
                        db.insert("album_art", null, v);
                        break;
                    }
                }
            }
            Long artistId = artistIds.get(artist);
            if (artistId == null) {
                artistId = (long) artistIds.size() + 1;
                artistIds.put(artist, artistId);
            }

            ContentValues v = new ContentValues();
            v.put("title", title);
            // Plain lower case here, whereas Android's keys come from MediaStore.Audio.keyFor, a
            // collation key that drops leading articles and punctuation, so sorting on them can
            // order rows differently.
            v.put("title_key", title.toLowerCase(Locale.ROOT));
            v.put("artist", artist);
            v.put("artist_id", artistId);
            v.put("artist_key", artist.toLowerCase(Locale.ROOT));
            v.put("album", album);
            v.put("album_id", albumId);
            v.put("album_key", album.toLowerCase(Locale.ROOT));
            v.put("_data", file.getAbsolutePath());
            v.put("_display_name", file.getName());
            v.put("duration", wav.durationMs());
            v.put("track", track);
            v.put("is_music", music ? 1 : 0);
            long id = db.insert("audio", null, v);
            files.add(wav);
            audioIds.put(file.getCanonicalPath(), id);

            if (genre != null) {
                Long genreId = genreIds.get(genre);
                if (genreId == null) {
                    ContentValues g = new ContentValues();
                    g.put("name", genre);
                    genreId = db.insert("genres", null, g);
                    genreIds.put(genre, genreId);
                }
                ContentValues member = new ContentValues();
                member.put("genre_id", genreId);
                member.put("audio_id", id);
                db.insert("genre_map", null, member);
            }
        }
        for (File list : lists) {
            ContentValues p = new ContentValues();
            p.put("name", list.getName().replaceFirst("\\.m3u8?$", ""));
            p.put("_data", list.getAbsolutePath());
            long playlistId = db.insert("playlists", null, p);
            int order = 0;
            for (String line : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                File entry = new File(line.replace('\\', '/'));
                if (!entry.isAbsolute())
                    entry = new File(list.getParentFile(), entry.getPath());
                Long audioId = audioIds.get(entry.getCanonicalPath());
                if (audioId == null)
                    continue; // not a scanned file: the scanner drops it, as Android's does
                ContentValues member = new ContentValues();
                member.put("playlist_id", playlistId);
                member.put("audio_id", audioId);
                member.put("play_order", order++);
                db.insert("playlist_map", null, member);
            }
        }
    }

    /** Every .wav and .m3u(8) below {@code dir}, in path order. */
    private static void collect(File dir, List<File> wavs, List<File> lists) {
        File[] entries = dir.listFiles();
        if (entries == null)
            return;
        Arrays.sort(entries);
        for (File f : entries) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory())
                collect(f, wavs, lists);
            else if (name.endsWith(".wav"))
                wavs.add(f);
            else if (name.endsWith(".m3u") || name.endsWith(".m3u8"))
                lists.add(f);
        }
    }

    // ---- the ContentProvider

    private void enforce(String permission) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("Permission Denial: MediaStore requires " + permission);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Only READ_EXTERNAL_STORAGE is checked, and a missing grant throws. From SDK 33, Android
        // wants READ_MEDIA_AUDIO for audio, and without a grant it returns only the caller's own
        // items instead of throwing.
        enforce(Manifest.permission.READ_EXTERNAL_STORAGE);
        int code = match(uri);
        String where = WHERE[code];
        String[] args = where == null ? selectionArgs : withIds(uri, selectionArgs);
        Cursor c = db.query(TABLE[code], projection, DatabaseUtils.concatenateWhere(where, selection),
                args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        enforce(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        long id;
        // Only playlists and their members can be added here, whereas Android's provider also
        // takes new audio rows under MediaStore.Audio.Media.
        switch (match(uri)) {
            case PLAYLISTS:
                id = db.insert("playlists", null, values);
                break;
            case PLAYLIST_MEMBERS:
                ContentValues v = new ContentValues(values);
                String playlistId = uri.getPathSegments().get(3);
                v.put("playlist_id", Long.parseLong(playlistId));
                if (!v.containsKey("play_order"))
                    v.put("play_order", DatabaseUtils.longForQuery(db,
                            "SELECT IFNULL(MAX(play_order) + 1, 0) FROM playlist_map WHERE playlist_id=?",
                            new String[] {playlistId}));
                id = db.insert("playlist_map", null, v);
                break;
            default:
                throw new UnsupportedOperationException("host MediaStore: no insert into " + uri);
        }
        if (id < 0)
            return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        enforce(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int code = match(uri);
        if (!DELETABLE.contains(code))
            throw new UnsupportedOperationException("host MediaStore: no delete from " + uri);
        // the members view's rows go from the table under it
        String table = TABLE[code].equals("playlist_members") ? "playlist_map" : TABLE[code];
        String where = WHERE[code];
        String[] args = where == null ? selectionArgs : withIds(uri, selectionArgs);
        // Only database rows go here. Android's provider also deletes the file behind a deleted
        // audio row, and it refuses another app's item with a RecoverableSecurityException.
        int count = db.delete(table, DatabaseUtils.concatenateWhere(where, selection), args);
        // what pointed at the deleted rows goes with them
        db.execSQL("DELETE FROM genre_map WHERE audio_id NOT IN (SELECT _id FROM audio)");
        db.execSQL("DELETE FROM playlist_map WHERE audio_id NOT IN (SELECT _id FROM audio)"
                + " OR playlist_id NOT IN (SELECT _id FROM playlists)");
        if (count > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws here, whereas Android's provider takes updates, such as renaming a
        // playlist or MediaStore.Audio.Playlists.Members.moveItem.
        throw new UnsupportedOperationException("host MediaStore: no update of " + uri);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, whereas Android's provider answers MIME types such as
        // MediaStore.Audio.Media.CONTENT_TYPE for these URIs.
        return null;
    }

    private static int match(Uri uri) {
        int code = URIS.match(uri);
        if (code == UriMatcher.NO_MATCH)
            throw new IllegalArgumentException("host MediaStore: unknown URI " + uri);
        return code;
    }

    /** The numbers in the URI's path (a row's, genre's or playlist's id), then the caller's args. */
    private static String[] withIds(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<String>();
        for (String s : uri.getPathSegments())
            if (s.matches("\\d+"))
                args.add(s);
        if (selectionArgs != null)
            args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }
}
