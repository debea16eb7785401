/*
 * Builds a ProblemListFragVM from the SavedStateHandle alone; it needs no injected dependency, so
 * it has no fields and its constructor is empty.
 */
package app.viewmodel.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.fragment.ProblemListFragVM;

public final class ProblemListFragVMFactory implements ViewModelAssistedFactory<ProblemListFragVM> {
    public ProblemListFragVMFactory() {
    }

    @Override
    public ProblemListFragVM create(SavedStateHandle handle) {
        return new ProblemListFragVM(handle);
    }
}
