// Stand-in for androidx.hilt's androidx.hilt.lifecycle.HiltViewModelFactory (hilt-lifecycle-viewmodel
// 1.0.0-alpha is not served here). It is the ViewModelProvider.Factory that the hand-written
// component hands to Hilt 2.30.1-alpha's DefaultViewModelFactories (whose ActivityEntryPoint /
// FragmentEntryPoint return a Set<ViewModelProvider.Factory> of exactly one). A ViewModel class whose
// name (Class.getName()) has an entry in the map is made by that ViewModelAssistedFactory, with a
// SavedStateHandle restored from and saved to the owner's SavedStateRegistry; any other class is
// left to the delegate factory.
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
    private final ViewModelProvider.Factory delegateFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
                                ViewModelProvider.Factory delegateFactory,
                                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs);
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return viewModelFactories.containsKey(modelClass.getName())
                ? super.create(modelClass)
                : delegateFactory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return viewModelFactories.containsKey(modelClass.getName())
                ? super.create(modelClass, extras)
                : delegateFactory.create(modelClass, extras);
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        Provider<ViewModelAssistedFactory<? extends ViewModel>> provider = viewModelFactories.get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("no ViewModelAssistedFactory for " + modelClass.getName());
        }
        return modelClass.cast(provider.get().create(handle));
    }
}
