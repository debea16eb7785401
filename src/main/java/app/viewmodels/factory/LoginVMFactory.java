package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.LoginVM;

import javax.inject.Provider;

public final class LoginVMFactory implements ViewModelAssistedFactory<LoginVM> {
  public final Provider<Context> contextProvider;

  /**
   * The names do not match their types: userProvider supplies AuthRepo and channelProvider
   * supplies UserRepo.
   */
  public final Provider<AuthRepo> userProvider;

  public final Provider<UserRepo> channelProvider;

  public LoginVMFactory(Provider<Context> contextProvider, Provider<AuthRepo> userProvider,
      Provider<UserRepo> channelProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public LoginVM create(androidx.lifecycle.SavedStateHandle handle) {
    // handle goes second, after the context, to match LoginVM's constructor.
    return new LoginVM(contextProvider.get(), handle, userProvider.get(), channelProvider.get());
  }
}
