/*
 * Writes short sine-wave WAV songs into a new temporary folder and passes its path and the app's
 * permission grants through JVM system properties. HostPlayer and HostPermissions read those
 * properties when the next app process starts. As a JUnit class rule, before() builds the folder
 * and sets both properties, and after() clears them. start() then launches GameActivity, draws the
 * first GL frame on the first view that got a renderer, and moves the main looper's clock on with
 * idle(). The properties must be set before start(), because HostPlayer reads them in its onCreate
 * while the activity is built.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.Zenletor.Game.Extent.GameActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Music for tests: short sine WAV files in a temporary folder that the host MediaStore scans. As a
 * class rule ({@code @ClassRule public static final TestMusic music = new TestMusic(songs...)}) it
 * makes the folder before the class's tests and sets it, with the app's permissions, for each app
 * start in them; after them later classes start without music or grants.
 */
public class TestMusic extends ExternalResource {
    /**
     * Paths relative to the music folder, one WAV each; a song's index in this array sets its
     * pitch.
     */
    private final String[] songs;
    /** The music folder, there once the rule's class runs; add files to it in @BeforeClass. */
    public File folder;

    public TestMusic(String... songs) {
        this.songs = songs;
    }

    @Override
    protected void before() throws IOException {
        // The folder is stored before use() runs, so tests can add files to it in @BeforeClass and
        // the tests in the class see the same path.
        use(folder = folder(songs));
    }

    @Override
    protected void after() {
        // The music path and every grant are cleared, not set back to any earlier values, so the
        // next class starts with neither.
        forget();
    }

    /** Writes a 16-bit mono 8 kHz WAV of {@code ms} milliseconds: a sine of {@code hz} at half scale. */
    public static File sine(File file, int ms, double hz) throws IOException {
        file.getParentFile().mkdirs();
        // frames = ms * 8000 / 1000; 3000 ms gives 24000 frames. ms * rate stays inside int only
        // up to 268435 ms.
        int rate = 8000, frames = ms * rate / 1000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian and WAV fields are little-endian, hence each
            // reverseBytes. The RIFF size is the 36 header bytes after this field plus 2 bytes per
            // frame: 48036 for 24000 frames.
            out.writeInt(Integer.reverseBytes(36 + 2 * frames));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Two 16-bit fields share one int, the first field in the low half, so after the byte
            // swap format 1 is written before the channel count.
            out.writeInt(Integer.reverseBytes(1 | 1 << 16)); // PCM, one channel
            out.writeInt(Integer.reverseBytes(rate));
            // Byte rate is 2 bytes per mono 16-bit frame times 8000 frames per second, which is
            // 16000.
            out.writeInt(Integer.reverseBytes(2 * rate));
            out.writeInt(Integer.reverseBytes(2 | 16 << 16)); // block align 2, 16 bits
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(2 * frames));
            // 16000 out of a 16-bit peak of 32767 is about half scale, so a sample never overflows
            // the short cast.
            for (int i = 0; i < frames; i++)
                out.writeShort(Short.reverseBytes((short) (Math.sin(2 * Math.PI * hz * i / rate) * 16000)));
        }
        return file;
    }

    /**
     * A new temporary music folder holding a 3-second WAV at each of {@code songs}, paths as the
     * host MediaStore reads them ("Genre/Artist/Album/01 Title.wav").
     */
    public static File folder(String... songs) throws IOException {
        // The rule never deletes this folder or its files.
        File folder = Files.createTempDirectory("music").toFile();
        for (int i = 0; i < songs.length; i++)
            sine(new File(folder, songs[i]), 3000, 220.5 + 110 * i);
        return folder;
    }

    /** The next app start scans {@code folder}, with the app's three permissions already granted. */
    private static void use(File folder) {
        System.setProperty(HostPlayer.MUSIC, folder.getPath());
        // This is a comma list, the form HostPermissions.restore splits on the next app start.
        System.setProperty(HostPermissions.PROPERTY, Manifest.permission.READ_EXTERNAL_STORAGE + ","
                + Manifest.permission.WRITE_EXTERNAL_STORAGE + "," + Manifest.permission.RECORD_AUDIO);
    }

    /** Undoes {@link #use}, so later test classes start without music or grants. */
    public static void forget() {
        System.clearProperty(HostPlayer.MUSIC);
        HostPermissions.clear();
    }

    /**
     * Starts the launcher, draws its first frame (which makes the player screen) with {@code gl},
     * the GL10 the renderer then keeps, and lets the clock run {@code ms}.
     */
    public static GameActivity start(RecordingGL10 gl, long ms) {
        // setup() takes the activity through create, start and resume, so the launcher's views
        // exist before the first frame is drawn.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Taking element 0 depends on the view list being emptied as the app starts; otherwise a
        // view from an earlier test would be drawn.
        HostGLSurfaceView.of(HostGLSurfaceView.views().get(0)).drawFrame(gl.gl);
        idle(ms);
        return game;
    }

    /** Runs the main looper with the clock moving on {@code ms}. */
    public static void idle(long ms) {
        // Runs every main-looper task that falls due within ms, moving the clock on by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
