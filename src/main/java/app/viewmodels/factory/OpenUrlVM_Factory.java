/*
 * Produces OpenUrlVMFactory objects from six unresolved Providers. Both newInstance and get build
 * a fresh OpenUrlVMFactory on every call, and the dependencies are resolved only later, inside
 * OpenUrlVMFactory.create.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ExportRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.TokenRefresher;
import app.net.service.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenUrlVM_Factory implements Factory<OpenUrlVMFactory> {
  public static OpenUrlVMFactory newInstance(Provider<Context> contextProvider,
      Provider<TokenRefresher> tokenRefresherProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<ExportRepo> exportRepoProvider,
      Provider<RiverLogRepo2> riverLogRepo2Provider, Provider<UserRepo> userProvider) {
    // The Providers are passed in the order of OpenUrlVMFactory's constructor; all six element
    // types differ, so a misplaced argument does not compile.
    return new OpenUrlVMFactory(contextProvider, tokenRefresherProvider, fileUpRepoProvider, exportRepoProvider, riverLogRepo2Provider, userProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<TokenRefresher> tokenRefresherProvider;
  private final Provider<FileUpRepo> fileUpRepoProvider;
  private final Provider<ExportRepo> exportRepoProvider;
  private final Provider<RiverLogRepo2> riverLogRepo2Provider;
  private final Provider<UserRepo> userProvider;

  public OpenUrlVM_Factory(Provider<Context> contextProvider, Provider<TokenRefresher> tokenRefresherProvider, Provider<FileUpRepo> fileUpRepoProvider, Provider<ExportRepo> exportRepoProvider, Provider<RiverLogRepo2> riverLogRepo2Provider, Provider<UserRepo> userProvider) {
    this.contextProvider = contextProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.fileUpRepoProvider = fileUpRepoProvider;
    this.exportRepoProvider = exportRepoProvider;
    this.riverLogRepo2Provider = riverLogRepo2Provider;
    this.userProvider = userProvider;
  }

  @Override
  public OpenUrlVMFactory get() {
    // Each call hands the same six Provider references to a new OpenUrlVMFactory.
    return newInstance(contextProvider, tokenRefresherProvider, fileUpRepoProvider, exportRepoProvider, riverLogRepo2Provider, userProvider);
  }
}
