/*
 * Sets up process-wide state when the app starts. onCreate first stores the running object in the
 * static instance field, then makes every SmartRefreshLayout default to a classic header and
 * footer, and finally wraps the default uncaught-exception handler so a crash report is saved as
 * JSON before the earlier handler runs. Callers read the shared instance either through
 * getInstance, which can return null, or through Companion.getInstance and instance(), which throw
 * instead.
 */
package com.hm.river.platform;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hm.river.platform.bean.request.CrashReq;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding.InjectApplication;
import app.map.overlay.AppPrefs;
import app.system.device.DateUtils;
import app.system.device.DeviceInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyAppcation extends InjectApplication {

    /**
     * Written once in onCreate and null until then, which is why the getters differ: getInstance
     * passes that null on, while the Companion accessors throw.
     */
    public static MyAppcation instance;

    public final static class Companion {
        // Fails like an uninitialized lateinit property when onCreate has not run yet.
        public static MyAppcation getInstance() {
            MyAppcation instance2 = MyAppcation.getInstance();
            if (instance2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return instance2;
        }

        public Companion() {
        }

        public static MyAppcation instance() {
            return getInstance();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls, so getInstance is already non-null for anything they
        // trigger.
        instance = this;
        initPlaceholder();
        initRefreshLayout();
        // Runs last and wraps whatever default handler exists at this moment, including one set by
        // code that ran earlier.
        initCrashRecord();
    }

    /**
     * An uncaught exception is kept in AppPrefs.crash, which the next home screen uploads, then handed on
     * to the handler that was in place before.
     */
    public final void initCrashRecord() {
        // Captured before the replacement is installed so the new handler can chain to it; without
        // it the platform's own crash handling would be skipped.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            CrashReq crash = new CrashReq();
            crash.setCrashTime(DateUtils.formatNow(DateUtils.dateTimePattern));
            crash.setErrorLog(Log.getStackTraceString(error));
            crash.setMobileInfo(DeviceInfo.getBrand() + " " + DeviceInfo.getModel() + " Android " + DeviceInfo.getVersionRelease());
            // Saved before chaining, because the previous handler may end the process and nothing
            // after that call would run.
            AppPrefs.INSTANCE.setCrash(new Gson().toJson(crash));
            // When no handler was installed before, the crash is only recorded.
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public final void initPlaceholder() {
    }

    public final void initRefreshLayout() {
        // The two factories supply the header and footer for refresh layouts that are not given
        // their own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(MyAppcation::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MyAppcation::createRefreshFooter);
    }

    /**
     * Each layout gets a fresh ClassicsHeader built on the given context; the layout argument is
     * only null-checked.
     */
    public static final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new com.scwang.smart.refresh.header.ClassicsHeader(context);
    }

    public static final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        return new com.scwang.smart.refresh.footer.ClassicsFooter(context);
    }

    /**
     * Returns the raw field, so it is null before onCreate; Companion.getInstance turns that null
     * into an exception.
     */
    public final static MyAppcation getInstance() {
        return instance;
    }

    /** Kotlin callers reach the running instance as MyAppcation.instance(). */
    public static MyAppcation instance() {
        return Companion.getInstance();
    }

}
