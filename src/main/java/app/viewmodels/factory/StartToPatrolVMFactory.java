package app.viewmodels.factory;

import app.net.service.AppMsgRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.StartToPatrolVM;

import javax.inject.Provider;

public final class StartToPatrolVMFactory implements ViewModelAssistedFactory<StartToPatrolVM> {
  /**
   * patrolProvider supplies AppMsgRepo, so go by the type rather than the name.
   */
  public final Provider<AppMsgRepo> patrolProvider;

  public StartToPatrolVMFactory(Provider<AppMsgRepo> patrolProvider) {
    this.patrolProvider = patrolProvider;
  }

  @Override
  public StartToPatrolVM create(androidx.lifecycle.SavedStateHandle handle) {
    return new StartToPatrolVM(handle, patrolProvider.get());
  }
}
