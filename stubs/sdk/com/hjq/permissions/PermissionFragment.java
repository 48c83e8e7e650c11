// Stand-in for the XXPermissions library (not served): runs one request through Android's own permission check and dialog.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view that asks for the missing permissions and reports the outcome through
 * the interceptor, then removes itself.
 */
public final class PermissionFragment extends Fragment {

    private static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_CODE = 1024;

    private List<String> allPermissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    public static void launch(Activity activity, List<String> permissions, OnPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        if (deniedPermissions(activity, permissions).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, permissions, true, callback);
            interceptor.finishPermissionRequest(activity, permissions, true, callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allPermissions == null) {
            // Re-created by the system without its request: nothing to do.
            detach();
            return;
        }
        if (!requested) {
            requested = true;
            List<String> missing = deniedPermissions(getActivity(), allPermissions);
            // All missing permissions go to Android's permission dialog in a single call.
            // XXPermissions itself sends special permissions, such as managing all files or
            // drawing over other apps, to their settings pages instead.
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || allPermissions == null) {
            return;
        }
        Activity activity = getActivity();
        List<String> denied = deniedPermissions(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String permission : denied) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                    break;
                }
            }
            interceptor.deniedPermissionRequest(activity, allPermissions, denied, never, callback);
        }
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
        detach();
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Activity.checkSelfPermission exists only on systems with runtime permissions. XXPermissions
     * itself counts dangerous permissions as granted on older systems without calling it.
     */
    private static List<String> deniedPermissions(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
