/*
 * Gives ResultCallback implementers empty subscribe, start and end hooks to override as needed.
 */
package app.network;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ResultCallbackAdapter<T> implements ResultCallback<T> {
    public void onSubscribe(Disposable d) {
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public ResultCallbackAdapter() {
    }
}
