// Host stand-in (test scope): Android's permission controller, that is the dialog that
// Activity.requestPermissions shows (the user's Allow / Deny answer it) and the grants the system
// keeps for the app across a process restart. The grants live in the JVM's system property
// "host.granted" (comma list), so a later sandbox (the app's next process) starts with them.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class HostPermissions {
    public static final String PROPERTY = "host.granted";

    /** Gives this process what the system granted before, as Android does when a process starts. */
    public static void restore(Application app) {
        String granted = System.getProperty(PROPERTY, "");
        if (!granted.isEmpty())
            shadowOf(app).grantPermissions(granted.split(","));
    }

    /** Grants {@code permissions} now and from now on (the user had allowed them earlier). */
    public static void grant(Application app, String... permissions) {
        Set<String> all = new LinkedHashSet<String>(Arrays.asList(System.getProperty(PROPERTY, "").split(",")));
        all.addAll(Arrays.asList(permissions));
        all.remove("");
        System.setProperty(PROPERTY, String.join(",", all));
        shadowOf(app).grantPermissions(permissions);
    }

    /** Forgets every grant (a fresh install). */
    public static void clear() {
        System.clearProperty(PROPERTY);
    }

    /**
     * The user taps Allow on the dialog {@code activity} asked for: the permissions are granted and
     * the activity gets onRequestPermissionsResult with all granted. Returns what was asked.
     */
    public static String[] allow(Activity activity) {
        return answer(activity, true);
    }

    /** The user taps Deny: nothing is granted, the activity gets all denied. */
    public static String[] deny(Activity activity) {
        return answer(activity, false);
    }

    private static String[] answer(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null)
            throw new IllegalStateException(activity + " asked for no permission");
        String[] asked = request.requestedPermissions;
        if (allow)
            grant(activity.getApplication(), asked);
        int[] results = new int[asked.length];
        // Every permission asked gets the same answer, while Android's dialog asks one permission
        // group at a time and lets the user allow some and deny others.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, asked, results);
        return asked;
    }
}
