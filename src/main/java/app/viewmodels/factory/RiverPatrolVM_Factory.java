/*
 * Takes no inputs; every get builds a new RiverPatrolVMFactory, which holds no state.
 */
package app.viewmodels.factory;

import dagger.internal.Factory;

public final class RiverPatrolVM_Factory implements Factory<RiverPatrolVMFactory> {
  public static RiverPatrolVMFactory newInstance() {
    return new RiverPatrolVMFactory();
  }

  @Override
  public RiverPatrolVMFactory get() {
    return newInstance();
  }
}
