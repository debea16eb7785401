/*
 * Schedules a delayed password-expiry check and, when the server reports a non-zero mode, opens
 * PwdExpireDialogActivity with the returned bean. scheduleCheck keeps one timer at a time and
 * replaces any pending one. When the timer fires on the main thread, fetchPwdExpire queries
 * UserRepo and reacts to the result. Errors are dropped, and onFinish posts LOGINTIMEOUT to the
 * base class results.
 */
package com.hm.river.platform.viewmodels.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;

import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.MessageViewModel;
import app.net.service.UserRepo;

import com.hm.river.platform.bean.PwdExpireBean;
import com.hm.river.platform.ui.dialog.PwdExpireDialogActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class CheckPwdExpire extends MessageViewModel {
	public UserRepo mineRepo;
	/**
	 * Pending delay timer; each scheduleCheck call replaces it.
	 */
	public Disposable timerDisposable;
	public Context context;
	/**
	 * 返回上下文
	 */
	public final Context getContext() {
		return this.context;
	}
	public CheckPwdExpire(Context context, SavedStateHandle savedStateHandle, UserRepo mineRepo) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
		Intrinsics.checkNotNullParameter(mineRepo, "mineRepo");
		this.context = context;
		this.mineRepo = mineRepo;
	}
	/**
	 * 密码到期时间
	 * @param delaySecond 延迟的秒数时间
	 */
	@SuppressLint("CheckResult")
	public final void scheduleCheck(long delaySecond) {
		// Disposing the old timer means that if scheduleCheck is called twice before the first
		// delay ends, only the later call leads to a fetch.
		if (this.timerDisposable != null) {
			this.timerDisposable.dispose();
		}
		// delay emits on RxJava's computation scheduler; fetchPwdExpire runs back on the main
		// thread, where results may be set.
		this.timerDisposable = Observable.just(1)
				.delay(delaySecond, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe((tick) -> {
					fetchPwdExpire(this, tick);
				});

	}
	public static void fetchPwdExpire(CheckPwdExpire it, Integer tick) {
		it.mineRepo.fetchPwdExpire(new ResultCallbackAdapter<PwdExpireBean>() {
			@Override
			public void onSuccess(PwdExpireBean t) {
				Intrinsics.checkNotNullParameter(t, "t");
				// With mode 0 nothing is opened; any other mode launches the dialog.
				if (t.getMode() == 0) {
					return;
				}
				Context context = it.getContext();
				Intent intent = new Intent(context, PwdExpireDialogActivity.class);
				// The whole bean travels to the dialog under the key pwdExpire, so PwdExpireBean
				// has to stay storable as an Intent extra.
				intent.putExtra("pwdExpire", t);
				intent.setFlags(268435456);
				context.startActivity(intent);
			}
			@Override
			public void onErrorSpan(SpannableString error) {
				// Failures are ignored: nothing is shown or posted.
				Intrinsics.checkNotNullParameter(error, "error");
			}
			@Override
			public void onFinish() {
				it.getResults().setValue(UiState.LOGINTIMEOUT);
			}
		});
	}
}
