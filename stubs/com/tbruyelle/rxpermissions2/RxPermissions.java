// Replacement for RxPermissions (com.tbruyelle.rxpermissions2), not served: asks the platform for
// runtime permissions and emits its answers. Permissions already granted are answered at once;
// the others are requested from the activity through a headless fragment, whose result callback
// emits them. request() emits one Boolean (all granted); requestEach() one Permission each.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(answers -> {
            for (Permission p : answers) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                List<Permission> all = new ArrayList<>();
                for (String name : permissions) {
                    all.add(new Permission(name, true, false));
                }
                return Observable.fromIterable(all);
            }
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            PermissionFragment fragment = null;
            for (String name : permissions) {
                // This stub does not check for permissions revoked by policy, so it asks the
                // platform for them. RxPermissions answers those as denied at once, without
                // asking.
                if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(name, true, false)));
                } else {
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    answers.add(fragment.subjectFor(name));
                    // A permission still waiting for an answer is requested again here.
                    // RxPermissions requests only the permissions that have no pending subject and
                    // shares the pending answer.
                    toAsk.add(name);
                }
            }
            if (!toAsk.isEmpty()) {
                fragment.requestPermissions(toAsk.toArray(new String[0]), PermissionFragment.REQUEST_CODE);
            }
            return Observable.concat(answers);
        });
    }

    private PermissionFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /** Headless fragment that receives the platform's answer to a permission request. */
    public static class PermissionFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        private final java.util.Map<String, PublishSubject<Permission>> subjects = new java.util.HashMap<>();

        PublishSubject<Permission> subjectFor(String name) {
            PublishSubject<Permission> subject = subjects.get(name);
            if (subject == null) {
                subject = PublishSubject.create();
                subjects.put(name, subject);
            }
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
