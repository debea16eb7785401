/*
 * Creates RiverPatrolVM from the SavedStateHandle alone; this factory holds no fields.
 */
package app.viewmodels.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.RiverPatrolVM;

public final class RiverPatrolVMFactory implements ViewModelAssistedFactory<RiverPatrolVM> {
  @Override
  public RiverPatrolVM create(androidx.lifecycle.SavedStateHandle handle) {
    return new RiverPatrolVM(handle);
  }
}
