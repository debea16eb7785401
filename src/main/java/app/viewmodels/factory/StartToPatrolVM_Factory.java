package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartToPatrolVM_Factory implements Factory<StartToPatrolVMFactory> {
  public static StartToPatrolVMFactory newInstance(Provider<AppMsgRepo> patrolProvider) {
    // This builds the factory only, so get() is not called here.
    return new StartToPatrolVMFactory(patrolProvider);
  }

  private final Provider<AppMsgRepo> patrolProvider;

  public StartToPatrolVM_Factory(Provider<AppMsgRepo> patrolProvider) {
    this.patrolProvider = patrolProvider;
  }

  @Override
  public StartToPatrolVMFactory get() {
    return newInstance(patrolProvider);
  }
}
