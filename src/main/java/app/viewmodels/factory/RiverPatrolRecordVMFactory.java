package app.viewmodels.factory;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM;

public final class RiverPatrolRecordVMFactory implements b_2<RiverPatrolRecordVM> {
  @Override
  public RiverPatrolRecordVM a(c.r.x handle) {
    // This factory takes no dependencies, so only the handle is passed on.
    return new RiverPatrolRecordVM(handle);
  }
}
