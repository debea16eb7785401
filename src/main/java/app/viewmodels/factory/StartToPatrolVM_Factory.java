/*
 * Wraps the AppMsgRepo Provider, unresolved, into a new StartToPatrolVMFactory on every get call.
 */
package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartToPatrolVM_Factory implements Factory<StartToPatrolVMFactory> {
  public static StartToPatrolVMFactory newInstance(Provider<AppMsgRepo> appMsgRepoProvider) {
    return new StartToPatrolVMFactory(appMsgRepoProvider);
  }

  private final Provider<AppMsgRepo> appMsgRepoProvider;

  public StartToPatrolVM_Factory(Provider<AppMsgRepo> appMsgRepoProvider) {
    this.appMsgRepoProvider = appMsgRepoProvider;
  }

  @Override
  public StartToPatrolVMFactory get() {
    // Each call returns a separate StartToPatrolVMFactory; the AppMsgRepo itself is obtained only
    // later, inside create.
    return newInstance(appMsgRepoProvider);
  }
}
