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
      Provider<TokenRefresher> linkProvider, Provider<FileUpRepo> cacheProvider, Provider<ExportRepo> fileProvider,
      Provider<RiverLogRepo2> starProvider, Provider<UserRepo> userProvider) {
    // The six values pass through unchanged and in order. No get() runs until OpenUrlVMFactory.a
    // is called.
    return new OpenUrlVMFactory(contextProvider, linkProvider, cacheProvider, fileProvider, starProvider, userProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<TokenRefresher> linkProvider;
  private final Provider<FileUpRepo> cacheProvider;
  private final Provider<ExportRepo> fileProvider;
  private final Provider<RiverLogRepo2> starProvider;
  private final Provider<UserRepo> userProvider;

  public OpenUrlVM_Factory(Provider<Context> contextProvider, Provider<TokenRefresher> linkProvider, Provider<FileUpRepo> cacheProvider, Provider<ExportRepo> fileProvider, Provider<RiverLogRepo2> starProvider, Provider<UserRepo> userProvider) {
    this.contextProvider = contextProvider;
    this.linkProvider = linkProvider;
    this.cacheProvider = cacheProvider;
    this.fileProvider = fileProvider;
    this.starProvider = starProvider;
    this.userProvider = userProvider;
  }

  @Override
  public OpenUrlVMFactory get() {
    return newInstance(contextProvider, linkProvider, cacheProvider, fileProvider, starProvider, userProvider);
  }
}
