package com.seldano.cutout.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionDialogUtils {

    /**
     * Returns false when read access to the photos is already held, so the caller goes on.
     * Otherwise asks for it with the system dialog (the answer comes to the activity's
     * onRequestPermissionsResult with requestCode) and returns true.
     */
    public static boolean showReadStoragePermissionDialog(int requestCode, Activity activity) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        activity.requestPermissions(new String[]{permission}, requestCode);
        return true;
    }
}
