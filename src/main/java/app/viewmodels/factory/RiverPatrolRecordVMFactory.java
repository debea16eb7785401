/*
 * Creates RiverPatrolRecordVM from the SavedStateHandle alone; with no dependencies, this factory
 * holds no state.
 */
package app.viewmodels.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM;

public final class RiverPatrolRecordVMFactory implements ViewModelAssistedFactory<RiverPatrolRecordVM> {
  @Override
  public RiverPatrolRecordVM create(androidx.lifecycle.SavedStateHandle handle) {
    return new RiverPatrolRecordVM(handle);
  }
}
