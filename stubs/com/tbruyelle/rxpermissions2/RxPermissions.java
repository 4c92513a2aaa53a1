// Stand-in for the RxPermissions library (not served by the registries here): asks for runtime
// permissions through a headless fragment and emits one Permission per name, then completes.
// Written from BandiIntro's use (new RxPermissions(activity).requestEach(names)).
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests at call time and asks even for permissions already granted. RxPermissions asks only
     * on subscription and emits already granted permissions without a dialog.
     */
    public Observable<Permission> requestEach(String... permissions) {
        RequestFragment fragment = new RequestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
        return fragment.results;
    }

    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final ReplaySubject<Permission> results = ReplaySubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            results.onComplete();
            if (isAdded()) requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
