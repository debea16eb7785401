// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.RxPermissions (the library is not served
// here), on RxJava 3. It hands on to Android's runtime permission API: a permission already granted
// (ContextCompat.checkSelfPermission) is answered at once; the others are asked for through a
// headless fragment that calls requestPermissions and answers from onRequestPermissionsResult.
// Subscribe on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.AsyncSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Supplier<FragmentManager> fragmentManager;
    private final Supplier<Context> context;

    public RxPermissions(FragmentActivity activity) {
        // both looked up when asked, so the object can be made before the activity is created
        this.fragmentManager = activity::getSupportFragmentManager;
        this.context = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        this.fragmentManager = fragment::getChildFragmentManager;
        this.context = fragment::requireContext;
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.requestEach needs at least one permission"));
        }
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            PermissionsFragment fragment = null;
            for (String name : permissions) {
                if (ContextCompat.checkSelfPermission(context.get(), name) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(true)));
                    continue;
                }
                if (fragment == null) fragment = permissionsFragment();
                AsyncSubject<Permission> answer = fragment.pending.get(name);
                if (answer == null) {
                    answer = AsyncSubject.create();
                    fragment.pending.put(name, answer);
                    toAsk.add(name);
                }
                answers.add(answer);
            }
            if (!toAsk.isEmpty()) fragment.ask(toAsk.toArray(new String[0]));
            return Observable.concat(answers);
        });
    }

    /** One Permission for all the names: granted when each is. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(all -> {
            boolean granted = true;
            for (Permission p : all) granted &= p.granted;
            return new Permission(granted);
        }).toObservable();
    }

    private PermissionsFragment permissionsFragment() {
        FragmentManager manager = fragmentManager.get();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof PermissionsFragment) return (PermissionsFragment) found;
        PermissionsFragment fragment = new PermissionsFragment();
        manager.beginTransaction().add(fragment, TAG).commitNow();
        return fragment;
    }

    /**
     * Headless fragment that asks Android and hands each answer to the subject waiting for it (an
     * AsyncSubject, so an answer that comes before its turn in requestEach's order is kept).
     */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

        /** The names of the request Android is answering, for a cancelled (empty) answer. */
        private String[] asked = new String[0];

        @SuppressWarnings("deprecation")
        void ask(String[] permissions) {
            asked = permissions;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            if (permissions.length == 0) {
                // Android cancelled the request: its permissions end without an answer, so that
                // a later requestEach asks for them again
                for (String name : asked) {
                    AsyncSubject<Permission> answer = pending.remove(name);
                    if (answer != null) answer.onComplete();
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                AsyncSubject<Permission> answer = pending.remove(permissions[i]);
                if (answer == null) continue;
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                answer.onNext(new Permission(granted));
                answer.onComplete();
            }
        }
    }
}
