package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ExportRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.TokenRefresher;
import app.net.service.UserRepo;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.OpenUrlVM;

import javax.inject.Provider;

/**
 * Names do not follow types: linkProvider holds TokenRefresher, cacheProvider FileUpRepo,
 * fileProvider ExportRepo and starProvider RiverLogRepo2.
 */
public final class OpenUrlVMFactory implements ViewModelAssistedFactory<OpenUrlVM> {
  public final Provider<Context> contextProvider;

  public final Provider<TokenRefresher> linkProvider;

  public final Provider<FileUpRepo> cacheProvider;

  public final Provider<ExportRepo> fileProvider;

  public final Provider<RiverLogRepo2> starProvider;

  public final Provider<UserRepo> userProvider;

  public OpenUrlVMFactory(Provider<Context> contextProvider, Provider<TokenRefresher> linkProvider,
      Provider<FileUpRepo> cacheProvider, Provider<ExportRepo> fileProvider, Provider<RiverLogRepo2> starProvider,
      Provider<UserRepo> userProvider) {
    this.contextProvider = contextProvider;
    this.linkProvider = linkProvider;
    this.cacheProvider = cacheProvider;
    this.fileProvider = fileProvider;
    this.starProvider = starProvider;
    this.userProvider = userProvider;
  }

  @Override
  public OpenUrlVM create(androidx.lifecycle.SavedStateHandle handle) {
    // Context comes first, then handle, then the other five values in constructor order. Each
    // get() runs on every call to a.
    return new OpenUrlVM(contextProvider.get(), handle, linkProvider.get(), cacheProvider.get(), fileProvider.get(), starProvider.get(), userProvider.get());
  }
}
