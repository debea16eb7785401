package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.SelectSenderVM;

import javax.inject.Provider;

public final class SelectSenderVMFactory implements ViewModelAssistedFactory<SelectSenderVM> {
  public final Provider<RiverLogRepo> senderProvider;

  public SelectSenderVMFactory(Provider<RiverLogRepo> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public SelectSenderVM create(androidx.lifecycle.SavedStateHandle handle) {
    // handle goes first, then the RiverLogRepo value from get() on every call.
    return new SelectSenderVM(handle, senderProvider.get());
  }
}
