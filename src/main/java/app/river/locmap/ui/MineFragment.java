/*
 * Drives the profile screen: it shows the app version and the user loaded from MineFragVM, routes
 * taps on its menu rows to other activities, confirmation dialogs or an update check, and prompts
 * for phone binding. User info reaches bindUserInfo through observeUserInfo, which runs from
 * getToData and again on each AppConstants event received over EventBus between onCreate and
 * onDestroy. bindUserInfo pushes a value into the emitter that startVersionCheck stores, and the
 * throttled subscriber opens the binding dialog; if user info arrives before initView has run,
 * emitter is still null and that push is dropped. One lazily built ConfirmDialogFragment serves
 * both logout and cache clearing.
 */
package app.river.locmap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.UserBean;
import com.hm.river.platform.ui.activity.AboutUsActivity;
import com.hm.river.platform.ui.activity.BindPhoneActivity;
import com.hm.river.platform.ui.activity.FeedBackActivity;
import com.hm.river.platform.ui.activity.LoginActivity;
import com.hm.river.platform.ui.activity.ModifyInfoActivity;
import com.hm.river.platform.ui.activity.ModifyPwdActivity;
import com.hm.river.platform.ui.browses.MyH5WebView;
import com.hm.river.platform.viewmodels.activity.CheckUpApp;
import com.hm.river.platform.viewmodels.fragment.MineFragVM;
import com.ruffian.library.widget.RTextView;

import app.system.device.DeviceUtils;
import app.system.device.ToastUtils;
import app.area.BindTelFragment;
import app.area.ConfirmDialogFragment;
import app.ui.binding2.UserInfoBaseBinding;
import app.viewmodel.browse.WebViewVM;
import app.state.AppConstants;
import app.callback.CancellableTask;
import app.map.overlay.AppPrefs;
import app.databinding.ViewIds;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public final class MineFragment extends InjectableFragmentC implements View.OnClickListener {

    /**
     * Stateless handle whose create() returns a new fragment.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * WebViewVM comes from the host activity's store and default factory, so this fragment gets
     * the same instance as anything else asking that activity for it; it is built on the first
     * getSharedViewModel call, which needs the fragment attached.
     */
    public final Lazy sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewVM.class), new ActivityStoreGetter(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ActivityFactoryGetter(this));

    /**
     * CheckUpApp view model kept in this fragment's own store; assigned in the constructor and
     * resolved on the first getCheckUpViewModel call.
     */
    public final Lazy checkUpViewModel$delegate;

    /**
     * Built once on first access and then reused by confirmLogout and confirmClearCache, each of
     * which overwrites its message and callback.
     */
    public final Lazy confirmDialog$delegate = LazyKt.lazy(DialogCreator.INSTANCE);
    /**
     * 用户信息加载后发射，用于触发绑定手机号检查
     */
    public ObservableEmitter<Integer> emitter;

    /**
     * Maps view ids to views already found under the current root view; only non-null lookups are
     * stored, and onDestroyView empties it so views of a destroyed layout are not handed out.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Shows the update-check result as a toast: the exact string "-1" becomes the fixed
     * already-latest text, and any other string is shown as it is.
     */
    public static final void showVersionToast(MineFragment mineFragment, String s) {
        if (s.equals("-1")) {
            ToastUtils.INSTANCE.showCustomToast(mineFragment.requireContext(), "当前已是最新版本");
        } else {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            Context requireContext = mineFragment.requireContext();
            toastUtils.showCustomToast(requireContext, s);
        }
    }

    /**
     * Casts the base class's view model to MineFragVM, the type initViewModel creates; takes the
     * fragment explicitly and is called from the dialog callbacks.
     */
    public static final MineFragVM requireMineVM(MineFragment mineFragment) {
        return (MineFragVM)mineFragment.getViewModel();
    }

    /**
     * Called by the source of startVersionCheck's Observable when it is subscribed, keeping the
     * emitter so bindUserInfo can push values into the throttled stream later.
     */
    public static final void storeEmitter(MineFragment mineFragment, ObservableEmitter<Integer> emitter) {
        mineFragment.emitter = emitter;
    }

    /**
     * Subscriber of the throttled stream; the value is ignored and each value that passes the
     * throttle runs the phone-binding check.
     */
    public static final void onWaitTimeout(MineFragment mineFragment, Integer num) {
        mineFragment.showBindMobileDialog();
    }

    /**
     * Sets the user on the binding and fills the second info line with the duty, or with the
     * no-duty placeholder when the user is null or the duty is null or empty; for example a duty
     * of "" gives the placeholder.
     */
    public static final void bindUserInfo(MineFragment mineFragment, UserBean userBean) {
        ((UserInfoBaseBinding)mineFragment.getBinding()).setUser(userBean);
        String duty = userBean != null ? userBean.getDuty() : null;
        boolean isEmpty = true;
        if (!(duty == null || duty.length() == 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            ((UserInfoBaseBinding)mineFragment.getBinding()).secondInfoText.setText(userBean.getDuty());
        } else {
            ((UserInfoBaseBinding)mineFragment.getBinding()).secondInfoText.setText("当前无职务");
        }
        // Each user info update emits 1 into the stream from startVersionCheck; while emitter is
        // still null nothing is emitted.
        Emitter emitter = mineFragment.emitter;
        if (emitter != null) {
            emitter.onNext(1);
        }
    }

    /**
     * Hands each WebView published by the shared WebViewVM to this fragment's MineFragVM.
     */
    public static final void attachWebView(MineFragment mineFragment, MyH5WebView myH5WebView) {
        ((MineFragVM) mineFragment.getViewModel()).setWebView(myH5WebView);
    }

    public MineFragment() {
        super();
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // FragmentGetter returns this fragment, so OwnerStoreGetter resolves to the fragment's own
        // ViewModelStore; the null factory producer leaves the fragment's default factory in use.
        this.checkUpViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckUpApp.class), new OwnerStoreGetter(fragmentGetter), this::getDefaultViewModelCreationExtras, null);
    }

    public final CheckUpApp getCheckUpViewModel() {
        return (CheckUpApp)this.checkUpViewModel$delegate.getValue();
    }

    public final WebViewVM getSharedViewModel() {
        return (WebViewVM)this.sharedViewModel$delegate.getValue();
    }

    public final ConfirmDialogFragment getConfirmDialog() {
        return (ConfirmDialogFragment)this.confirmDialog$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Checks the cache first, then searches the current root view; returns null without
        // caching when there is no root view yet or no view with that id.
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public int getStatuBarColor() {
        return R.color.colorAccent;
    }

    @Override
    public MineFragVM initViewModel() {
        // MineFragVM is kept in this fragment's store, unlike the activity-scoped WebViewVM.
        return new ViewModelProvider(this).get(MineFragVM.class);
    }

    @Override
    public void getToData() {
        super.getToData();
        // After the base class's data step, starts observing user info so the header and duty line
        // fill in.
        observeUserInfo();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initListener() {
        // Every menu row and the logout button report to onClick, which dispatches on the view id.
        super.initListener();
        ((LinearLayout)_$_findCachedViewById(ViewIds.river_log)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.tv_about)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.feedback)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.bind_tel)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.del_cache)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.modify_pwd)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.mo_info)).setOnClickListener(this);
        ((LinearLayout)_$_findCachedViewById(ViewIds.ll_upDate)).setOnClickListener(this);
        ((RTextView)_$_findCachedViewById(ViewIds.exit_login)).setOnClickListener(this);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        getSharedViewModel().getWebView().observe(getViewLifecycleOwner(), webView -> attachWebView(this, webView));
    }

    @Override
    public void initView() {
        TextView textView = (TextView)_$_findCachedViewById(ViewIds.tv_version);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Context requireContext = requireContext();
        // Shows the installed version name read by DeviceUtils.
        textView.setText("当前版本:" + deviceUtils.getVersionName(requireContext));
        // Sets up the throttled stream that turns user-info updates into the phone-binding prompt.
        startVersionCheck();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(AppConstants event) {
        observeUserInfo();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with the matching call in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * 未绑定手机号时弹出绑定提示（bindMobile 为 0 表示已绑定）
     */
    public final void showBindMobileDialog() {
        // isBound is true only when a user is present with bindMobile 0; a missing binding or user
        // counts as unbound, so the dialog is shown then as well.
        UserInfoBaseBinding userInfoBaseBinding = (UserInfoBaseBinding)getBinding();
        boolean isBound = false;
        if (userInfoBaseBinding != null) {
            UserBean user = userInfoBaseBinding.getUser();
            if (user != null && user.getBindMobile() == 0) {
                isBound = true;
            }
        }
        if (!isBound) {
            BindTelFragment bindTelFragment = BindTelFragment.Companion.newInstance();
            UserInfoBaseBinding userInfoBaseBinding2 = (UserInfoBaseBinding)getBinding();
            int bindMobile = 0;
            if (userInfoBaseBinding2 != null) {
                UserBean user2 = userInfoBaseBinding2.getUser();
                if (user2 != null) {
                    bindMobile = user2.getBindMobile();
                }
            }
            // The dialog gets the user's bindMobile value as its type, or 0 when the layout holds
            // no user.
            bindTelFragment.setType(bindMobile);
            bindTelFragment.show(getChildFragmentManager(), "");
        }
    }

    public final void confirmLogout() {
        getConfirmDialog().setMessage("是否退出登录");
        getConfirmDialog().show(getChildFragmentManager(), "");
        // The shared dialog is shown first and then given this callback, replacing any callback
        // left by confirmClearCache.
        getConfirmDialog().setCallback(new CancellableTask() {

            // 退出结果不做处理
            public final void onLogoutMessage(String str) {
            }

            @Override
            public void execute() {
                // Starts observing the login message on this fragment's lifecycle before the local
                // session data is wiped.
                requireMineVM(MineFragment.this).getLoginMessage().observe(MineFragment.this, this::onLogoutMessage);
                // Token, refresh token, user id and stored user info are all set to empty strings,
                // then all WebView web storage is deleted.
                AppPrefs.INSTANCE.setToken("");
                AppPrefs.INSTANCE.setRefreshToken("");
                AppPrefs.INSTANCE.setUserId("");
                AppPrefs.INSTANCE.setUserInfo("");
                WebStorage.getInstance().deleteAllData();
                Intent intent = new Intent(MineFragment.this.requireContext(), LoginActivity.class);
                // 新建任务并清空原有任务栈
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MineFragment.this.startActivity(intent);
                Activity activity = MineFragment.this.getActivity();
                // getActivity returns null once the fragment is detached, so the host is finished
                // only while it is still available.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    public final void confirmClearCache() {
        getConfirmDialog().setMessage("是否清除缓存？");
        getConfirmDialog().show(getChildFragmentManager(), "");
        getConfirmDialog().setCallback(new CancellableTask() {

            @Override
            public void execute() {
                // The clearing itself is done by MineFragVM; cancelling leaves everything as it
                // was.
                requireMineVM(MineFragment.this).clearCache();
            }

            @Override
            public void cancel() {
            }
        });
    }

    public final void logRecordFile() {
        // Points at RiverRecord.zip in the app's external files directory; if getExternalFilesDir
        // returns null, the File resolves against the working directory instead.
        final File file = new File(this.requireContext().getExternalFilesDir(""), "RiverRecord.zip");
        StringBuilder sb = new StringBuilder();
        sb.append("------zip file = ");
        sb.append(file.getAbsolutePath());
        // The method only logs the path, the file URI and a missing-file note to standard output.
        System.out.println((Object)sb.toString());
        Uri fromFile = Uri.fromFile(file);
        System.out.println((Object)("------ file uri = " + fromFile));
        if (!file.exists()) {
            System.out.println((Object)" ----文件不存在");
        }
    }

    /**
     * The observer is tied to the fragment's lifecycle rather than the view's, and each call adds
     * another observer.
     */
    public final void observeUserInfo() {
        ((MineFragVM) getViewModel()).getUserInfo().observe(this, user -> bindUserInfo(this, user));
    }

    public final void startVersionCheck() {
        // throttleFirst passes the first value and drops the rest for the next 30 seconds; for
        // example updates at 0 s, 10 s and 35 s open the binding dialog at 0 s and 35 s only.
        Observable.create((ObservableEmitter<Integer> emitter) -> storeEmitter(this, emitter)).throttleFirst(30L, TimeUnit.SECONDS).subscribe(value -> onWaitTimeout(this, (Integer) value));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown so no event reaches the fragment during or after
        // destruction.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, which matches no branch and reaches the final return.
        Integer value;
        if (view != null) {
            value = view.getId();
        } else {
            value = null;
        }
        Intent intent;
        // Branches that open an activity set intent and fall through to the single startActivity
        // at the end; the others handle the tap and return early.
        if (value != null && value.intValue() == R.id.tv_about) {
            intent = new Intent(getContext(), AboutUsActivity.class);
        } else if (value != null && value.intValue() == R.id.river_log) {
            logRecordFile();
            return;
        } else if (value != null && value.intValue() == R.id.feedback) {
            intent = new Intent(getContext(), FeedBackActivity.class);
        } else if (value != null && value.intValue() == R.id.bind_tel) {
            // Same bound test as showBindMobileDialog: only a user with bindMobile 0 counts as
            // bound and gets a toast instead of BindPhoneActivity.
            UserInfoBaseBinding userInfoBaseBinding = (UserInfoBaseBinding)getBinding();
            boolean isBound = false;
            if (userInfoBaseBinding != null) {
                UserBean user = userInfoBaseBinding.getUser();
                if (user != null && user.getBindMobile() == 0) {
                    isBound = true;
                }
            }
            if (!isBound) {
                intent = new Intent(getContext(), BindPhoneActivity.class);
            } else {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                Context requireContext = requireContext();
                toastUtils.showCustomToast(requireContext, "您已绑定手机号");
                return;
            }
        } else if (value != null && value.intValue() == R.id.del_cache) {
            confirmClearCache();
            return;
        } else if (value != null && value.intValue() == R.id.modify_pwd) {
            intent = new Intent(getContext(), ModifyPwdActivity.class);
        } else if (value != null && value.intValue() == R.id.mo_info) {
            intent = new Intent(getContext(), ModifyInfoActivity.class);
            UserInfoBaseBinding userInfoBaseBinding2 = (UserInfoBaseBinding)getBinding();
            UserBean user2;
            String str;
            // The avatar URL goes along as headUrl, replaced by an empty string when the binding,
            // user or avatar is null.
            if (userInfoBaseBinding2 == null || (user2 = userInfoBaseBinding2.getUser()) == null || (str = user2.getAvatar()) == null) {
                str = "";
            }
            intent.putExtra("headUrl", str);
        } else if (value != null && value.intValue() == R.id.ll_upDate) {
            CheckUpApp checkUpViewModel = getCheckUpViewModel();
            // A zero delay is passed, and the resulting message is shown through showVersionToast.
            checkUpViewModel.scheduleUpdateCheck(0L).observe(this, message -> showVersionToast(this, message));
            return;
        } else {
            // Ids other than exit_login end here without any action.
            if (value == null || value.intValue() != R.id.exit_login) return;
            confirmLogout();
            return;
        }
        startActivity(intent);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Marker constructor that simply delegates to the no-argument one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a fresh fragment on each call.
         */
        public final MineFragment create() {
            return new MineFragment();
        }
    }
}
