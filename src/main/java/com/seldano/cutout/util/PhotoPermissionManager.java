package com.seldano.cutout.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Asks for read access to the user's photos. The callback of a pending request is kept per
 * activity, so the activity can forward the answer through a later with(this) call.
 */
public class PhotoPermissionManager {
    private static final int REQUEST_CODE = 100;
    private static final Map<Activity, PermissionCallback> PENDING = new WeakHashMap<>();
    private final Activity activity;

    private PhotoPermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PhotoPermissionManager with(Activity activity) {
        return new PhotoPermissionManager(activity);
    }

    /**
     * Held permission: onPermissionGranted at once. Otherwise the permission is requested and the
     * answer comes through onRequestPermissionsResult.
     */
    public void check(PermissionCallback callback) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
            return;
        }
        PENDING.put(activity, callback);
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        PermissionCallback callback = PENDING.remove(activity);
        if (callback == null) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
