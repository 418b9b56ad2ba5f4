// Host stand-in (test scope): the device side of starting the app's process. Used as the
// Application (@Config(application = HostPlayer.class)), it is the app's own Player with, before
// Player.onCreate runs, what the system has ready at that point on a phone: the grants the user
// gave earlier (HostPermissions), the MediaStore provider over the music folder (system property
// "host.music"; unset: no audio files) with ShadowMediaPlayer's media info, and PlayerService
// ready to be bound. Robolectric's bindService neither creates the service nor asks it for its
// binder, and it takes the binder when bindService is called (ShadowInstrumentation), so the
// binder is registered before Player.onCreate binds. The service's onCreate is posted to the
// main looper before Player.onCreate posts onServiceConnected, so, as on Android, the service is
// created once the Application is up (its fields set) and before the connection is reported.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.PlayerService.PlayerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

public class HostPlayer extends Player {
    public static final String MUSIC = "host.music";

    /** The PlayerService the app binds to (created when the main looper first runs). */
    public ServiceController<PlayerService> service;

    @Override
    public void onCreate() {
        HostPermissions.restore(this);
        HostGLSurfaceView.reset(); // Robolectric resets only its own shadows between tests
        String music = System.getProperty(MUSIC);
        HostMedia.install(this, music == null ? null : new File(music));

        Intent intent = new Intent(this, PlayerService.class);
        service = Robolectric.buildService(PlayerService.class, intent);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, PlayerService.class), service.get().onBind(intent));
        new Handler(Looper.getMainLooper()).post(service::create);

        super.onCreate();
    }
}
