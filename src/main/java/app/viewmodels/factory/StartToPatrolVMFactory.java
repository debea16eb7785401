package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.StartToPatrolVM;

import g.a.a;

public final class StartToPatrolVMFactory implements b_2<StartToPatrolVM> {
  /**
   * patrolProvider supplies AppMsgRepo, so go by the type rather than the name.
   */
  public final a<AppMsgRepo> patrolProvider;

  public StartToPatrolVMFactory(a<AppMsgRepo> patrolProvider) {
    this.patrolProvider = patrolProvider;
  }

  @Override
  public StartToPatrolVM a(c.r.x handle) {
    return new StartToPatrolVM(handle, patrolProvider.get());
  }
}
