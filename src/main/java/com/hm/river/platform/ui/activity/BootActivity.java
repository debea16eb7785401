/*
 * Launch screen that goes full screen, starts the view model's boot request and then works through
 * permissions before routing the user. First the phone-state permission is checked: a check result
 * of 1 requests it with the single launcher, and 0 or 2 move on at once. After that, location is
 * checked, and a state of 1 requests all location permissions with the multi launcher. Whatever
 * the user grants, navigation runs 500 ms later on the logo view and opens LoginActivity when no
 * token is stored, or MainActivity otherwise.
 */
package com.hm.river.platform.ui.activity;

import android.content.Intent;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.BootVM;

import app.system.device.PermissionCallback;
import app.system.device.PermissionUtils;
import app.system.device.StatusBarUtils;
import app.map.overlay.AppPrefs;
import app.core.lib.platform.databinding.BootBinding;
import app.inject.activity.BootBaseActivity;

import java.util.Map;

public final class BootActivity extends BootBaseActivity {
    /**
     * Both launchers are registered in the constructor because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> singlePermissionLauncher;
    public final ActivityResultLauncher<String[]> multiPermissionLauncher;

    public BootActivity() {
        // This launcher serves the phone-state request; its granted flag is ignored, and the
        // location check always follows.
        ActivityResultLauncher<String> singleLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> onLocationPermissionResult(this, granted));

        this.singlePermissionLauncher = singleLauncher;
        ActivityResultLauncher<String[]> multiLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                results -> onMultiPermissionResult(this, results));
        this.multiPermissionLauncher = multiLauncher;
    }

    public final void checkPermissions() {
        PermissionUtils.INSTANCE.checkLocationPermission(this, new PermissionCallback() {
            @Override
            public void onPermissionResult(int initialPermissionState) {
                // A state of 1 launches the multi-permission request, and any other value goes
                // straight to delayed navigation without asking.
                if (initialPermissionState == 1) {
                    BootActivity.this.multiPermissionLauncher.launch(
                            PermissionUtils.INSTANCE.getLocationPermissions());
                } else {
                    BootActivity.this.scheduleNavigation();
                }

            }
        });
    }

    public final void requestLocationPermissions() {
        PermissionUtils.INSTANCE.checkPhoneStatePermission(this, new PermissionCallback() {
            @Override
            public void onPermissionResult(int result) {
                // A result of 0 or 2 goes straight to the location check. A result of 1 first asks
                // for phone state, and that request's callback then runs the location check. Any
                // other value does nothing further.
                switch (result) {
                    case 0:
                    case 2:
                        BootActivity.this.checkPermissions();
                        break;
                    case 1:
                        BootActivity.this.singlePermissionLauncher.launch(PermissionUtils.INSTANCE.getPhoneStatePermission());
                    // Case 1 falls through into this empty default, which does nothing.
                    default:
                }

            }
        });
    }

    @Override
    public void initView() {
        // The window is set up first, then the boot request starts, and then the permission chain
        // begins; routing waits until that chain ends.
        initWindow();
        ((BootVM) this.getViewModel()).bootGet();
        requestLocationPermissions();
    }

    /**
     * The boot screen shows only its logo: full screen, without the toolbar.
     */
    public final void initWindow() {
        hideToolbar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BootVM initViewModel() {
        return new ViewModelProvider(this).get(BootVM.class);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_boot;
    }

    @Override
    public int getStatusBarColor() {
        // Makes the status bar transparent as a side effect before returning -1, which is opaque
        // white as an ARGB int.
        StatusBarUtils.INSTANCE.withTransparentStatusBar(this).init();
        return -1;
    }

    public static final void onLocationPermissionResult(BootActivity this$0, Boolean it) {
        this$0.checkPermissions();
    }

    /**
     * The per-permission results are ignored, so navigation goes ahead even if every location
     * permission is denied.
     */
    public static final void onMultiPermissionResult(BootActivity this$0, Map it) {
        this$0.scheduleNavigation();
    }

    /**
     * Posting to the logo view runs the navigation on the main thread 500 ms later.
     */
    public final void scheduleNavigation() {
        ((BootBinding) this.getBinding()).logoImage.postDelayed(() -> navigateToNextScreen(this), 500L);
    }

    // 未登录（无 token）进入登录页，否则进入主页
    public static final void navigateToNextScreen(BootActivity this$0) {
        ((BootVM) this$0.getViewModel()).resetFlags();
        CharSequence token = AppPrefs.INSTANCE.getToken();
        boolean tokenEmpty;
        // A null or zero-length token both count as having no token.
        if (token != null && token.length() != 0) {
            tokenEmpty = false;
        } else {
            tokenEmpty = true;
        }

        Intent intent;
        if (tokenEmpty) {
            intent = new Intent(this$0, LoginActivity.class);
        } else {
            intent = new Intent(this$0, MainActivity.class);
        }

        this$0.startActivity(intent);
        // Finishing removes the boot screen from the back stack, so back leaves the app instead of
        // rerunning the permission flow.
        this$0.finish();
    }
}
