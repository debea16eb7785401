package app.viewmodels.factory;

import e.b.c_2;

public final class RiverPatrolRecordVMFactory_Factory implements c_2<RiverPatrolRecordVMFactory> {
  public static RiverPatrolRecordVMFactory newInstance() {
    // Each call returns a new RiverPatrolRecordVMFactory, which holds no state.
    return new RiverPatrolRecordVMFactory();
  }
}
