package app.helpers;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Permissions the export/import needs: writing to shared storage before scoped storage (API 28 and
 * lower); none later, since the files are written in the app's own folders.
 */
public final class PermissionHelper {

    public static String[] getPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    public static void requestPermissions(Activity activity, MultiplePermissionsRequester requester, Runnable onGranted) {
        requester.request(onGranted);
    }
}
