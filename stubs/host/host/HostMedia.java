// Host stand-in (test scope): the device's media stack around one folder of WAV files. It puts
// MediaStoreProvider up as the "media" authority, tells Robolectric's ShadowMediaPlayer each
// file's real duration (whichever way the app names it: path, file:// or content:// URI), and
// hands HostVisualizer the samples under a MediaPlayer's play position, as the audio mixer would.
package host;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostMedia {
    private static final Map<DataSource, WavFile> sources = new HashMap<DataSource, WavFile>();
    private static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
    private static MediaStoreProvider current;

    /**
     * Scans {@code folder} (null: no files) and installs the provider and the media info for
     * this application. Call it before anything queries MediaStore (HostPlayer does, first thing).
     */
    public static void install(Context app, File folder) {
        if (current != null)
            current.shutdown(); // the one an earlier test or install put up
        MediaStoreProvider provider = new MediaStoreProvider(folder);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStoreProvider.AUTHORITY;
        info.packageName = app.getPackageName();
        provider.attachInfo(app, info); // runs onCreate: the scan
        ShadowContentResolver.registerProviderInternal(MediaStoreProvider.AUTHORITY, provider);
        current = provider;

        sources.clear();
        players.clear();
        for (int i = 0; i < provider.files().size(); i++) {
            WavFile wav = provider.files().get(i);
            Uri content = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, i + 1);
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(wav.durationMs(), 0);
            for (DataSource source : new DataSource[] {
                    DataSource.toDataSource(wav.file.getAbsolutePath()),
                    DataSource.toDataSource(app, Uri.fromFile(wav.file)),
                    DataSource.toDataSource(app, content)}) {
                ShadowMediaPlayer.addMediaInfo(source, media);
                sources.put(source, wav);
            }
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The MediaPlayers the app made, newest last. */
    public static List<MediaPlayer> players() {
        return players;
    }

    /**
     * The waveform of what plays on audio session {@code session} (0, the output mix: whatever
     * plays), as Visualizer.getWaveForm gives it; silence (128) when nothing plays there.
     */
    public static int waveform(int session, byte[] out) {
        Arrays.fill(out, (byte) 128);
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = Shadow.extract(player);
            if (shadow.getState() != ShadowMediaPlayer.State.STARTED)
                continue;
            WavFile wav = sources.get(shadow.getDataSource());
            if (wav == null || (session != 0 && session != player.getAudioSessionId()))
                continue;
            try {
                wav.waveform(shadow.getCurrentPositionRaw(), out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Only the first started player with a known file is copied in, whereas a device's
            // output mix carries every stream that is playing.
            break;
        }
        return 0; // Visualizer.SUCCESS
    }
}
