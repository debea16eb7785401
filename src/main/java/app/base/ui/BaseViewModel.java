/*
 * Holds paging counters and the UiState LiveData that base screens observe to drive loading
 * dialogs and toasts.
 */
package app.base.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.UiState;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel extends ViewModel {
    /**
     * Pages count from 1, with 20 items per page until changed.
     */
    public int page = 1;
    public int pageSize = 20;

    public final int getPageSize() {
        return pageSize;
    }

    @NotNull
    public MutableLiveData<UiState> results = new MutableLiveData<UiState>();

    public final MutableLiveData<UiState> getResults() {
        return results;
    }

    public final void setPageSize(int value) {
        this.pageSize = value;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
