/*
 * Takes no inputs; each get returns a new RiverPatrolRecordVMFactory, which holds no state.
 */
package app.viewmodels.factory;

import dagger.internal.Factory;

public final class RiverPatrolRecordVMFactory_Factory implements Factory<RiverPatrolRecordVMFactory> {
  public static RiverPatrolRecordVMFactory newInstance() {
    return new RiverPatrolRecordVMFactory();
  }

  @Override
  public RiverPatrolRecordVMFactory get() {
    return newInstance();
  }
}
