/*
 * Runs a delayed app-version check and then either opens UpGradeActivity or reports back through a
 * LiveData. scheduleUpdateCheck cancels any pending timer, returns a new LiveData and, after the
 * delay, calls fetchVersion on the main thread. fetchVersion compares the installed version code
 * with the server's VersionBean. A newer server version starts the upgrade screen; otherwise the
 * LiveData gets "-1", and an error puts its text there instead.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.MessageViewModel;
import app.system.device.DeviceUtils;
import app.net.service.AppUpdateManager;

import com.hm.river.platform.bean.VersionBean;
import com.hm.river.platform.ui.activity.UpGradeActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.concurrent.TimeUnit;

public final class CheckUpApp extends MessageViewModel {
    public AppUpdateManager appUpdateRepo;
    /**
     * Pending delay timer; only the latest one is kept.
     */
    public Disposable timerDisposable;
    public Context context;

    public CheckUpApp(AppUpdateManager appUpdateRepo, Context context, SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(appUpdateRepo, "appUpdateRepo");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.appUpdateRepo = appUpdateRepo;
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
    /**
     * Each call returns its own LiveData. The previous timer is disposed first, so a LiveData
     * returned by an earlier call never gets a value if a new check is scheduled before its delay
     * ends.
     */
    public final LiveData<String> scheduleUpdateCheck(long delaySecond) {
        // The Ref holder lets the timer lambda and the callbacks write into the same LiveData
        // instance that is returned.
        Ref.ObjectRef<MutableLiveData<String>> it = new Ref.ObjectRef<>();
        it.element = new MutableLiveData<>();
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
        }
        // delay emits on RxJava's computation scheduler; fetchVersion runs back on the main
        // thread, where its LiveData may be set.
        this.timerDisposable = Observable.just(1)
                .delay(delaySecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    fetchVersion(this, it, tick);
                });
        return it.element;
    }
    public static void fetchVersion(CheckUpApp vm, Ref.ObjectRef<MutableLiveData<String>> upData, Integer tick) {
        vm.appUpdateRepo.checkVersion(new ResultCallbackAdapter<VersionBean>() {
            @Override
            public void onSuccess(VersionBean t) {
                Intrinsics.checkNotNullParameter(t, "t");
                // Only a strictly higher server code triggers the upgrade: installed 12 against
                // server 13 opens UpGradeActivity, while 13 against 13 or 14 against 13 posts
                // "-1". When the upgrade screen opens, the LiveData gets no value.
                if (DeviceUtils.INSTANCE.getVersionCode(vm.getContext()) < t.getVersionCode()) {
                    Context context = vm.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, UpGradeActivity.class);
                        intent.putExtra("VersionBean", t);
                        // FLAG_ACTIVITY_NEW_TASK is set because the launch may come from a
                        // non-Activity context, and Android requires this flag in that case.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    upData.element.setValue("-1");
                }

            }

            @Override
            public void onErrorSpan(SpannableString error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // The error text goes to the same LiveData, so observers have to tell it apart
                // from the "-1" no-update value.
                upData.element.setValue(error.toString());
            }

            @Override
            public void onFinish() {
                vm.getResults().setValue(UiState.LOGINTIMEOUT);
            }
        });
    }
}
