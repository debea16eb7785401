/*
 * Supplies the fragment counterpart of the activity base: onCreateView inflates the subclass
 * layout through BaseView. onViewCreated then starts observing the view model's UiState LiveData
 * before calling initView, initListener and getToData. dispatchState routes each state to an
 * overridable handler, and these handlers share one loading dialog held by the child fragment
 * manager. A view cache keyed by id is filled lazily from the fragment's view and emptied when the
 * view is destroyed.
 */
package app.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebStorage;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.network.UiState;
import app.system.device.ToastUtils;

import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

abstract public class BaseFragment2<Bind extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements BaseView<VM> {
    public Bind binding;
    public VM viewModel;
    public LoadingDialogFragment loadingDialog;
    public ImmersionBar immersionBar;
    /**
     * Filled by _$_findCachedViewById and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not returned.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public abstract int getStatuBarColor();

    public boolean isAutoStatusBarDarkModeEnable() {
        return true;
    }

    public final void initDataBinding(ViewGroup viewGroup) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(), viewGroup, false);
        binding.setLifecycleOwner(this);
        // Unlike the activity there is no fallback here, so initViewModel must return a model;
        // observeViewModel reads its results as soon as the view is created.
        viewModel = initViewModel();
        binding.setVariable(initVariableId(), viewModel);
    }

    public void initListener() {

    }

    public abstract void initView();

    public void getToData() {}

    public final Bind getBinding() {
        return binding;
    }

    public final void setBinding(@NonNull Bind binding) {
        this.binding = binding;
    }

    public final void observeViewModel() {
        // Scoped to the view lifecycle, so the observer is removed with the view and a recreated
        // view registers a new one.
        getViewModel().getResults().observe(getViewLifecycleOwner(), (uiState) -> dispatchState(uiState));
    }
    public final void dispatchState(UiState uiState) {
        // NOMOREDATA has no case here and falls to default.
        switch (uiState) {
            case LOADING:
                loading(uiState.getToastMessage());
                break;
            case SUCCESS:
                success();
                break;
            case ERROR:
                onerror(uiState.getErrorSpan());
                break;
            case TOAST:
                onToast(uiState.getToastMessage());
                break;
            case COMPLETE:
                complete();
                break;
            case EMPTY:
                empty();
                break;
            case LOGINTIMEOUT:
                loginOutTime();
                break;
            default:
                break;
        }
    }
    public void empty() {

    }

    public void success(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void onerror(SpannableString msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (msg.length() != 0){
            ToastUtils.INSTANCE.showSpannableToast(requireContext(), msg);
        }
    }

    public void onToast(String msg){
        // Unlike the activity version, a toast also dismisses the loading dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.INSTANCE.showCustomToast(requireContext(), msg);
    }

    public void loading(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialogFragment.Companion.newInstance(msg, true);
        if (loadingDialog != null) {
            // Uses the child fragment manager, which matches the lookup in onCreate that
            // reattaches a restored dialog.
            loadingDialog.show(getChildFragmentManager(), "");
        }
    }

    public void loginOutTime() {
        WebStorage.getInstance().deleteAllData();
        Intent intent = new Intent();
        intent.setAction("activity.LoginActivity");
        intent.putExtra("is_login_timeout", true);
        startActivity(intent);
    }
    public void complete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final VM getViewModel() {
        return viewModel;
    }

    public final void setViewModel(@NonNull VM vm) {
        this.viewModel = vm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("");
            if (restored instanceof LoadingDialogFragment) {
                loadingDialog = (LoadingDialogFragment) restored;
            }
        }
        // Runs in onCreate, before any view exists; -1 from getStatuBarColor skips the styling.
        initStatusBar();
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDataBinding(container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public final void initStatusBar() {
        /**
         * 初始化状态栏。如果不想要状态栏，则返回-1即可
         *
         */
        int statuBarColor = getStatuBarColor();
        if (statuBarColor != -1) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.fitsSystemWindows(true);
            immersionBar.statusBarColor(statuBarColor);
            immersionBar.autoStatusBarDarkModeEnable(isAutoStatusBarDarkModeEnable());
            immersionBar.init();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observation starts here because getViewLifecycleOwner is only available once the view
        // has been created.
        observeViewModel();
        initView();
        initListener();
        getToData();
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int i) {
        View findViewById;
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        // Checks the fragment's view only on a cache miss; before onCreateView or after
        // onDestroyView getView is null and the result is null.
        if (view == null && (findViewById = getView()) != null) {
            view = findViewById.findViewById(i);
            // An id that is not found is not cached, so a later call searches again.
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }
}
