/*
 * Creates LoginVM for Hilt's assisted lookup, from a Context, an AuthRepo and a UserRepo pulled
 * from their Providers only when create runs.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.AuthRepo;
import app.net.service.UserRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.LoginVM;

import javax.inject.Provider;

public final class LoginVMFactory implements ViewModelAssistedFactory<LoginVM> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthRepo> authRepoProvider;

  public final Provider<UserRepo> userRepoProvider;

  public LoginVMFactory(Provider<Context> contextProvider, Provider<AuthRepo> authRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.contextProvider = contextProvider;
    this.authRepoProvider = authRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public LoginVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The order is context, handle, AuthRepo, UserRepo, as LoginVM's constructor expects; each
    // create call repeats the three get calls.
    return new LoginVM(contextProvider.get(), handle, authRepoProvider.get(), userRepoProvider.get());
  }
}
