/*
 * Sets up a data-bound screen for subclasses: onCreate inflates the subclass layout through
 * BaseView and wraps it in a shared toolbar layout. It also locks portrait orientation, applies an
 * optional status-bar color and connects the view model's UiState LiveData to the loading, error,
 * toast and login-timeout handlers. Subclasses supply the layout, the view model and the binding
 * variable id, and then initView, initListener and getToData are called in that order. One
 * LoadingDialogFragment is tracked in loadingDialog; it is replaced on each LOADING state and
 * dismissed on success, error, completion or timeout.
 */
package app.base.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebStorage;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.R;
import app.system.device.ToastUtils;
import app.ui.binding.ToolbarPageBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A generic base class for each {@link Activity}.
 */
public abstract class BaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements BaseView<VM> {

    /**
     * The single tracked loading dialog; showLoading dismisses any previous one before replacing
     * it, and onCreate reattaches a restored one.
     */
    public LoadingDialogFragment loadingDialog;
    public ImmersionBar immersionBar;
    public Bind binding;
    public VM viewModel;
    /**
     * Wrapper layout whose rootLayout hosts the subclass binding's root; it is null until onCreate
     * sets it, so hideToolbar and setToolbarTitle need onCreate to have run first.
     */
    public ToolbarPageBinding baseBinding;

    public final void initDataBinding() {
        // Sets initContentView() as the content view; onCreate later replaces the content view
        // with the toolbar layout and re-adds this binding's root inside it.
        binding = DataBindingUtil.setContentView(this, initContentView());
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        // When initViewModel returns null, a plain BaseViewModel scoped to this activity is used,
        // so observeViewModel still finds a results LiveData.
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.class);
        }
        binding.setVariable(initVariableId(), viewModel);
    }


    public final void hideToolbar() {
        baseBinding.toolbar.setVisibility(View.GONE);
    }

    public abstract void initView();

    public void initListener() {

    }

    public void getToData() {
    }

    public final Bind getBinding() {
        return binding;
    }

    public final void setBinding(@NonNull Bind binding) {
        this.binding = binding;
    }

    public final void observeViewModel() {
        // Observed with the activity as lifecycle owner, so states are delivered only while it is
        // started; NOMOREDATA is routed to onNoMoreData.
        getViewModel().getResults().observe(this, (uiState) -> {
            switch (uiState) {
                case LOADING:
                    showLoading(uiState.getToastMessage());
                    break;
                case SUCCESS:
                    onSuccess();
                    break;
                case ERROR:
                    onError(uiState.getErrorSpan());
                    break;
                case TOAST:
                    onToast(uiState.getToastMessage());
                    break;
                case COMPLETE:
                    hideLoading();
                    break;
                case EMPTY:
                    onEmpty();
                    break;
                case NOMOREDATA:
                    onNoMoreData();
                    break;
                case LOGINTIMEOUT:
                    onLoginTimeout();
                    break;
                default:
                    break;
            }
        });
    }

    public void showLoading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The new dialog is always cancelable, and its text comes from the state's toast message.
        loadingDialog = LoadingDialogFragment.Companion.newInstance(msg, true);
        if (loadingDialog != null) {
            // Shown under the same tag that onCreate searches for, so a dialog restored after
            // recreation can be found again.
            loadingDialog.show(getSupportFragmentManager(), "");
        }

    }

    public void onNoMoreData() {

    }

    public void onEmpty() {

    }

    public  void onSuccess(){
        if (loadingDialog!=null)loadingDialog.dismiss();
    }

    public void onError(SpannableString msg) {
        if (loadingDialog!=null)loadingDialog.dismiss();
        // An empty span only dismisses the dialog and shows no toast.
        if (msg.length() != 0){
            ToastUtils.INSTANCE.showSpannableToast(this, msg);
        }
    }

    public void onToast(String msg){
        ToastUtils.INSTANCE.showCustomToast(this, msg);
    }

    public void onLoginTimeout() {
        System.out.println("-------------BaseActivity.loginTimeOut");
        if (loadingDialog!=null)loadingDialog.dismiss();
        // Clears all WebView storage, then starts whatever handles the activity.LoginActivity
        // action with is_login_timeout set; this activity itself is not finished.
        WebStorage.getInstance().deleteAllData();
        Intent intent = new Intent();
        intent.setAction("activity.LoginActivity");
        intent.putExtra("is_login_timeout", true);
        startActivity(intent);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores a dialog that was showing, so the field is
        // pointed at it again to let the handlers dismiss it.
        if (savedInstanceState != null) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("");
            if (restored instanceof LoadingDialogFragment) {
                loadingDialog = (LoadingDialogFragment) restored;
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The binding and view model must exist before the wrapper takes the binding root and
        // before observeViewModel and the subclass hooks use them.
        initDataBinding();
        // Replaces the content view with the shared toolbar layout; the subclass root is added
        // into its rootLayout below.
        baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        setContentView(baseBinding.getRoot());
        setSupportActionBar(baseBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // The built-in title is hidden in favour of toolbarTitle, and the up arrow is handled
            // in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        baseBinding.rootLayout.addView(getBinding().getRoot());
        baseBinding.toolbarTitle.setText(getTitle().toString());
        initStatusBar();
        observeViewModel();
        initView();
        initListener();
        getToData();
    }

    public final void setToolbarTitle(String title) {
        baseBinding.toolbarTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the activity; every other item goes to handleMenuItem, which
        // subclasses override instead of this method.
        if (item.getItemId() == android.R.id.home) {
            finish(); // 关闭当前的活动
            return true;
        }
        return handleMenuItem(item);
    }

    public boolean handleMenuItem(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public final VM getViewModel() {
        return viewModel;
    }

    public final void setViewModel(@NonNull VM vm) {
        this.viewModel = vm;
    }

    /**
     * 初始化状态栏。如果不想要状态栏，则返回-1即可
     */
    @ColorRes
    public abstract int getStatusBarColor();

    public boolean isAutoStatusBarDarkModeEnable() {
        return true;
    }

    public final void initStatusBar() {
        int statusBarColor = getStatusBarColor();
        // -1 from getStatusBarColor means no status-bar styling, and immersionBar stays null in
        // that case.
        if (statusBarColor != -1) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(true);
            immersionBar.statusBarColor(statusBarColor);
            immersionBar.autoStatusBarDarkModeEnable(isAutoStatusBarDarkModeEnable());
            immersionBar.init();
        }
    }
}
