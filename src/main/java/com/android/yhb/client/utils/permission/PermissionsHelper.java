/*
 * Maps each request code to its permission group, and any unlisted code means the camera.
 * askPermission reports at once when every permission is already held. Otherwise it adds a
 * headless RequestFragment, which asks the system and reports from its result callback. Both paths
 * go through report, which names only the group's first permission.
 */
package com.android.yhb.client.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.yhb.client.event.Events;
import com.android.yhb.client.event.RxBus;
import com.cloud.mvpkit.beans.PermissinResult;

/**
 * Asks for the permission behind a request code and reports the answer on RxBus 22 as a
 * PermissinResult: 801 granted (also when it already was), 804 refused.
 */
public class PermissionsHelper {
    public static final int GRANTED = 801;
    public static final int REFUSED = 804;

    static String[] getPermissions(int requestCode) {
        switch (requestCode) {
            case 10001:
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case 10002:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case 10005:
                return new String[]{Manifest.permission.CALL_PHONE};
            default:
                return new String[]{Manifest.permission.CAMERA};
        }
    }

    /**
     * The activity must be a FragmentActivity, because the request fragment is added through its
     * support fragment manager under the tag "permission" followed by the code.
     */
    public static void askPermission(Activity activity, int requestCode) {
        String[] permissions = getPermissions(requestCode);
        for (String permission : permissions) {
            // The first missing permission is enough to request the whole group. The return keeps
            // the granted report below from also firing.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                Bundle args = new Bundle();
                args.putInt("requestCode", requestCode);
                fragment.setArguments(args);
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "permission" + requestCode).commitAllowingStateLoss();
                return;
            }
        }
        report(permissions[0], GRANTED);
    }

    static void report(final String permission, final int result) {
        // Posted, so that subscribers made just before the request are in place.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().send(Events.PERMISSION_RESULT, new PermissinResult(permission, result));
            }
        });
    }

    /**
     * Headless fragment that receives the system's answer to the request.
     */
    public static class RequestFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored after recreation has saved state, so the request is not sent a
            // second time.
            if (savedInstanceState == null) {
                int requestCode = getArguments().getInt("requestCode");
                requestPermissions(getPermissions(requestCode), requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starting from length > 0 means an empty result, as when the request is interrupted,
            // counts as refused. A single denied permission in a group also refuses the group.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            // Example: code 10002 reports ACCESS_FINE_LOCATION even though both location
            // permissions were asked for. Afterwards the fragment removes itself.
            report(getPermissions(requestCode)[0], granted ? GRANTED : REFUSED);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
