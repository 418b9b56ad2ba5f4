package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

/**
 * A utility class that requests permissions and starts an intent on success.
 * Once all permissions are granted the callback intent is started and the
 * application process is killed.
 */
public class PermissionRequestActivity extends Activity {
    /**
     * Static, so every instance shares one listener, and it is kept until replaced.
     */
    private static OnActionListener callback = null;
    private static final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    private Intent callbackIntent;

    /**
     * Gets called after permissions have been accepted
     */
    public static void setCallback(OnActionListener callback) {
        PermissionRequestActivity.callback = callback;
    }

    /**
     * Requests the missing permissions, launching the intent once all permissions are given.
     * Returns true if the permission request was started.
     */
    public static boolean launchIfPermitted(Activity activity, Intent callback) {
        // Returns true only when the request screen was started because a permission is missing.
        // On false the caller continues itself.
        boolean hasPermissions = hasRequiredPermissions(activity);

        if (!hasPermissions) {
            Intent intent = new Intent(activity, PermissionRequestActivity.class);
            intent.putExtra("callbackIntent", callback);
            activity.startActivity(intent);
        }

        return !hasPermissions;
    }

    /**
     * Checks whether the app has all required permissions
     */
    public static boolean hasRequiredPermissions(Context context) {
        // Below API 23 permissions are granted at install, so this always returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : requiredPermissions)
                if (context.checkSelfPermission(permission)
                        != PackageManager.PERMISSION_GRANTED)
                    return false;
        }

        return true;
    }

    /**
     * Only reached on API 23 and up: below that hasRequiredPermissions is always true, so
     * launchIfPermitted never starts this activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the extras put by launchIfPermitted. Without extras, getExtras() returns null
        // and this throws.
        this.callbackIntent = (Intent) getIntent().getExtras().getParcelable("callbackIntent");
        requestPermissions(requiredPermissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result must be granted. An empty grantResults array also counts as all granted.
        int accepted = 0;
        for (int i : grantResults)
            if (i == PackageManager.PERMISSION_GRANTED)
                accepted++;

        // Finishes whatever the outcome. On any denial nothing else runs and the process stays
        // alive.
        finish();
        if (accepted == grantResults.length) {
            if (callback != null)
                callback.onAction();

            // Start specified callback intent
            if (this.callbackIntent != null) {
                // NEW_TASK with CLEAR_TASK starts the callback in a fresh task and drops the
                // activities already in it.
                this.callbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(this.callbackIntent);
            }

            // Kill the process, forcing the user to restart
            Process.killProcess(Process.myPid());
        }
    }
}
