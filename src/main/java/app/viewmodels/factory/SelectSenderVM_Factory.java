package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSenderVM_Factory implements Factory<SelectSenderVMFactory> {
  public static SelectSenderVMFactory newInstance(Provider<RiverLogRepo> senderProvider) {
    // This builds the factory only, so get() is not called here.
    return new SelectSenderVMFactory(senderProvider);
  }

  private final Provider<RiverLogRepo> senderProvider;

  public SelectSenderVM_Factory(Provider<RiverLogRepo> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public SelectSenderVMFactory get() {
    return newInstance(senderProvider);
  }
}
