/*
 * Creates AppMsgVM on request; its constructor takes no arguments, so the SavedStateHandle passed
 * to create is not forwarded.
 */
package app.viewmodels.factory;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.AppMsgVM;

public final class AppMsgVMFactory implements ViewModelAssistedFactory<AppMsgVM> {
  @Override
  public AppMsgVM create(androidx.lifecycle.SavedStateHandle handle) {
    return new AppMsgVM();
  }
}
