/*
 * Exposes only a UiState LiveData, without the paging fields of BaseViewModel.
 */
package app.base.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.UiState;

import org.jetbrains.annotations.NotNull;

public class MessageViewModel extends ViewModel {

    @NotNull
    public MutableLiveData<UiState> results = new MutableLiveData<UiState>();

    public final MutableLiveData<UiState> getResults() {
        return results;
    }

}
