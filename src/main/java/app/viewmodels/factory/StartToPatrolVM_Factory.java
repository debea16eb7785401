package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import e.b.c_2;

import g.a.a;

public final class StartToPatrolVM_Factory implements c_2<StartToPatrolVMFactory> {
  public static StartToPatrolVMFactory newInstance(a<AppMsgRepo> patrolProvider) {
    // This builds the factory only, so get() is not called here.
    return new StartToPatrolVMFactory(patrolProvider);
  }
}
