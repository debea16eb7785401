/*
 * Holds a page title as observable LiveData that starts with no value; callers both read and set
 * it through getTitle().
 */
package app.viewmodel.browse;

import androidx.lifecycle.MutableLiveData;

import app.base.ui.BaseViewModel;

public final class TitleVM extends BaseViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();

    public TitleVM() {
        new MutableLiveData<>("");
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }
}
