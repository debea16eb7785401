/*
 * Creates SelectSenderVM from the SavedStateHandle and a RiverLogRepo resolved from its Provider
 * at each create call.
 */
package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.SelectSenderVM;

import javax.inject.Provider;

public final class SelectSenderVMFactory implements ViewModelAssistedFactory<SelectSenderVM> {
  public final Provider<RiverLogRepo> riverLogRepoProvider;

  public SelectSenderVMFactory(Provider<RiverLogRepo> riverLogRepoProvider) {
    this.riverLogRepoProvider = riverLogRepoProvider;
  }

  @Override
  public SelectSenderVM create(androidx.lifecycle.SavedStateHandle handle) {
    // SelectSenderVM takes the handle first and the repository second, the reverse of the
    // Context-first factories here.
    return new SelectSenderVM(handle, riverLogRepoProvider.get());
  }
}
