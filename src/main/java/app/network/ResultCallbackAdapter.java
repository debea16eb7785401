package app.network;

import f.a.a.c.b_2;

/**
 * The hooks here are empty; subclasses still implement the three ResultCallback methods.
 */
public abstract class ResultCallbackAdapter<T> implements ResultCallback<T> {
    public void onSubscribe(b_2 d) {
    }

    public void onStart() {
    }

    public void onEnd() {
    }

    public ResultCallbackAdapter() {
    }
}
