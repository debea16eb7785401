package app.viewmodels.factory;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.RiverPatrolVM;

public final class RiverPatrolVMFactory implements b_2<RiverPatrolVM> {
  @Override
  public RiverPatrolVM a(c.r.x handle) {
    // There are no dependencies, so only the handle reaches RiverPatrolVM.
    return new RiverPatrolVM(handle);
  }
}
