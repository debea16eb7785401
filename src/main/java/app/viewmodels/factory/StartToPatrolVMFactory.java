package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.StartToPatrolVM;

import javax.inject.Provider;

/**
 * Creates StartToPatrolVM from the SavedStateHandle and an AppMsgRepo resolved from its Provider
 * at each create call.
 */
public final class StartToPatrolVMFactory implements ViewModelAssistedFactory<StartToPatrolVM> {
  public final Provider<AppMsgRepo> appMsgRepoProvider;

  public StartToPatrolVMFactory(Provider<AppMsgRepo> appMsgRepoProvider) {
    this.appMsgRepoProvider = appMsgRepoProvider;
  }

  @Override
  public StartToPatrolVM create(androidx.lifecycle.SavedStateHandle handle) {
    // StartToPatrolVM takes the handle first and the repository second, so this order must match
    // its constructor.
    return new StartToPatrolVM(handle, appMsgRepoProvider.get());
  }
}
