package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVMFactory> {
  public static MainVMFactory newInstance(Provider<AppMsgSummaryRepo> configProvider,
      Provider<CrashReportService> mainProvider) {
    // This builds the factory only, so neither value's get() runs here.
    return new MainVMFactory(configProvider, mainProvider);
  }

  private final Provider<AppMsgSummaryRepo> configProvider;
  private final Provider<CrashReportService> mainProvider;

  public MainVM_Factory(Provider<AppMsgSummaryRepo> configProvider, Provider<CrashReportService> mainProvider) {
    this.configProvider = configProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public MainVMFactory get() {
    return newInstance(configProvider, mainProvider);
  }
}
