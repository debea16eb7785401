/*
 * Creates a ProblemDetailVM for each SavedStateHandle it receives, supplying a Context and a
 * ProblemDetailRepo fetched from providers at that moment.
 */
package app.viewmodels.factory;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.hm.river.platform.viewmodels.activity.ProblemDetailVM;

import app.net.service.ProblemDetailRepo;

import javax.inject.Provider;

public final class ProblemDetailVMFactory implements ViewModelAssistedFactory<ProblemDetailVM> {
   public final Provider<Context> contextProvider;
   public final Provider<ProblemDetailRepo> problemDetailRepoProvider;

   public ProblemDetailVMFactory(
      Provider<Context> contextProvider, Provider<ProblemDetailRepo> problemDetailRepoProvider) {
      this.contextProvider = contextProvider;
      this.problemDetailRepoProvider = problemDetailRepoProvider;
   }

   @Override
   public ProblemDetailVM create(SavedStateHandle savedStateHandle) {
      // The handle sits between the Context and the repository. The constructor never touches the
      // providers, so all dependency lookups happen here.
      return new ProblemDetailVM(contextProvider.get(), savedStateHandle,
          problemDetailRepoProvider.get());
   }
}
