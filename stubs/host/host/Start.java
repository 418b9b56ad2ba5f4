// Host start command (test scope): starts the app as a user does on a phone, under Robolectric,
// over the folder of audio files named by the system property "host.music" (or the first argument
// of main). Two runs of one Robolectric test, each a fresh process: the first start, without the
// permissions, shows the permission screen, the user taps Allow and the process is killed; the
// next start builds GameActivity with the grants, PlayerService is created and bound (HostPlayer),
// the renderer draws with a recording GL10 (HostGLSurfaceView) while the clock runs a few seconds,
// and each second it prints what the player screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab.PermissionRequestActivity;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Start {
    /** The intent the permission screen starts the app again with. */
    static Intent relaunch;

    public static void main(String[] args) {
        if (args.length > 0)
            System.setProperty(HostPlayer.MUSIC, args[0]);
        HostPermissions.clear(); // a fresh install
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void process1_firstStart() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        Intent request = shadowOf(game).getNextStartedActivity();
        System.out.println("first start: " + request.getComponent().getShortClassName());
        PermissionRequestActivity screen =
                Robolectric.buildActivity(PermissionRequestActivity.class, request).setup().get();
        String[] asked = HostPermissions.allow(screen);
        relaunch = shadowOf(screen).getNextStartedActivity();
        System.out.println("tapped Allow for " + Arrays.toString(asked) + "; process killed: "
                + ShadowProcess.wasKilled(Process.myPid()) + "; restarts "
                + relaunch.getComponent().getShortClassName());
    }

    @Test
    public void process2_nextStart() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class, relaunch).setup().get();
        PlayerService service = ((HostPlayer) RuntimeEnvironment.getApplication()).service.get();
        GLSurfaceView view = HostGLSurfaceView.views().get(0);
        RecordingGL10 gl = new RecordingGL10();
        for (int second = 0; second <= 4; second++) {
            // Twenty-five steps of 40 ms make each outer pass one second of Robolectric's paused
            // clock. Frames and clock steps alternate on this thread, whereas a device's
            // GLSurfaceView draws on its own render thread at the display's pace.
            for (int frame = 0; frame < 25; frame++) { // 25 frames a second
                HostGLSurfaceView.of(view).drawFrame(gl.gl);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            }
            ImageView toggle = (ImageView) game.findViewById(R.id.media_button_toggle);
            int icon = shadowOf(toggle.getDrawable()).getCreatedFromResId();
            float[] c = gl.clearColor();
            System.out.println(String.format(Locale.ROOT,
                    "%ds: title \"%s\" artist \"%s\" time %s / %s, %s (toggle icon %s), scene %s,"
                            + " clear colour %s",
                    second + 1, text(game, R.id.playsong_title), text(game, R.id.playsong_artist),
                    text(game, R.id.playsong_current_time), text(game, R.id.playsong_total_time),
                    service.isPlaying() ? "playing" : "paused",
                    icon == 0 ? "none" : game.getResources().getResourceEntryName(icon),
                    game.getExtent().visualEffect == null ? "none"
                            : game.getExtent().visualEffect.getClass().getSimpleName(),
                    c == null ? "none" : String.format(Locale.ROOT, "(%.2f, %.2f, %.2f, %.2f)",
                            c[0], c[1], c[2], c[3])));
        }
    }

    private static CharSequence text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText();
    }
}
