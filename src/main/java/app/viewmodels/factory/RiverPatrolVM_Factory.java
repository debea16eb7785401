package app.viewmodels.factory;

import e.b.c_2;

public final class RiverPatrolVM_Factory implements c_2<RiverPatrolVMFactory> {
  public static RiverPatrolVMFactory newInstance() {
    // Returns a new factory on every call, and it holds no state.
    return new RiverPatrolVMFactory();
  }
}
