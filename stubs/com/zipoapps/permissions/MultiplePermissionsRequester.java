// Stand-in for the PremiumHelper (Zipoapps) permissions requester: d() tells whether every
// permission is granted; request() asks the OS for the missing ones the normal Android way and
// runs the action once they are all granted.
package com.zipoapps.permissions;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class MultiplePermissionsRequester {
    private final ComponentActivity activity;
    private final String[] permissions;
    private final ActivityResultLauncher<String[]> launcher;
    private Runnable onGranted;

    public MultiplePermissionsRequester(ComponentActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    Runnable action = onGranted;
                    onGranted = null;
                    if (action != null && d()) {
                        action.run();
                    }
                });
    }

    /** True when every permission is granted. */
    public boolean d() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(Runnable onGranted) {
        if (d()) {
            onGranted.run();
        } else {
            this.onGranted = onGranted;
            launcher.launch(permissions);
        }
    }
}
