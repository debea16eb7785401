/*
 * Wraps the RiverLogRepo Provider, unresolved, into a new SelectSenderVMFactory on every get call.
 */
package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectSenderVM_Factory implements Factory<SelectSenderVMFactory> {
  public static SelectSenderVMFactory newInstance(Provider<RiverLogRepo> riverLogRepoProvider) {
    return new SelectSenderVMFactory(riverLogRepoProvider);
  }

  private final Provider<RiverLogRepo> riverLogRepoProvider;

  public SelectSenderVM_Factory(Provider<RiverLogRepo> riverLogRepoProvider) {
    this.riverLogRepoProvider = riverLogRepoProvider;
  }

  @Override
  public SelectSenderVMFactory get() {
    // Each call returns a separate SelectSenderVMFactory around the same Provider; the repository
    // is resolved only later.
    return newInstance(riverLogRepoProvider);
  }
}
