// Stand-in for androidx.hilt's androidx.hilt.lifecycle.ViewModelAssistedFactory (hilt-lifecycle-
// viewmodel 1.0.0-alpha is not served here): makes one kind of ViewModel from its SavedStateHandle.
// The app's 37 view-model factories implement it; HiltViewModelFactory calls it.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
