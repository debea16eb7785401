/*
 * Creates OpenUrlVM for Hilt's assisted lookup from six Providers: Context, TokenRefresher,
 * FileUpRepo, ExportRepo, RiverLogRepo2 and UserRepo. The Providers are stored as given, and each
 * is asked for its object only when create runs, so building this factory resolves none of them.
 */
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

public final class OpenUrlVMFactory implements ViewModelAssistedFactory<OpenUrlVM> {
  public final Provider<Context> contextProvider;

  public final Provider<TokenRefresher> tokenRefresherProvider;

  public final Provider<FileUpRepo> fileUpRepoProvider;

  public final Provider<ExportRepo> exportRepoProvider;

  public final Provider<RiverLogRepo2> riverLogRepo2Provider;

  public final Provider<UserRepo> userProvider;

  public OpenUrlVMFactory(Provider<Context> contextProvider, Provider<TokenRefresher> tokenRefresherProvider,
      Provider<FileUpRepo> fileUpRepoProvider, Provider<ExportRepo> exportRepoProvider, Provider<RiverLogRepo2> riverLogRepo2Provider,
      Provider<UserRepo> userProvider) {
    this.contextProvider = contextProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.fileUpRepoProvider = fileUpRepoProvider;
    this.exportRepoProvider = exportRepoProvider;
    this.riverLogRepo2Provider = riverLogRepo2Provider;
    this.userProvider = userProvider;
  }

  @Override
  public OpenUrlVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The order is context, handle, then the five services as OpenUrlVM's constructor declares
    // them. Each create call runs every get again, so separate ViewModels can receive separate
    // instances of any unscoped binding.
    return new OpenUrlVM(contextProvider.get(), handle, tokenRefresherProvider.get(), fileUpRepoProvider.get(), exportRepoProvider.get(), riverLogRepo2Provider.get(), userProvider.get());
  }
}
