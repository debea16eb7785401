package app.viewmodel.browse;

import c.r.t;

import app.base.ui.BaseViewModel;

public final class TitleVM extends BaseViewModel {
    public t<String> title = new t<>();

    public TitleVM() {
        new t<>("");
        new t<>();
        new t<>();
    }

    /**
     * Hands out the title field itself, so all callers share that holder.
     */
    public final t<String> getTitle() {
        return title;
    }
}
