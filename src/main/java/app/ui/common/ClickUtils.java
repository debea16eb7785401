package app.ui.common;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Static helpers that attach throttled click handlers to views.
 */
public final class ClickUtils {
    public final static ClickUtils instance = new ClickUtils();

    // Runs the command on click, at most once per second.
    public static final void throttleClick(View view, final ClickCommand clickCommand) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> clickCommand.execute());
    }

    // Runs the command on click, at most once per given number of seconds; a null command ignores clicks.
    public static final void throttleClickDelayed(View view, final ClickCommand clickCommand, long seconds) {
        RxView.clicks(view).throttleFirst(seconds, TimeUnit.SECONDS).subscribe(unit -> {
            // The null check runs inside the handler on every click, not once at setup.
            if(null != clickCommand){
                clickCommand.execute();
            }
        });
    }
}
