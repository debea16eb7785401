/*
 * Builds MainVMFactory from two unresolved Providers; the AppMsgSummaryRepo and CrashReportService
 * come into being only when MainVMFactory.create runs.
 */
package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVMFactory> {
  public static MainVMFactory newInstance(Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider,
      Provider<CrashReportService> crashReportServiceProvider) {
    return new MainVMFactory(appMsgSummaryRepoProvider, crashReportServiceProvider);
  }

  private final Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider;
  private final Provider<CrashReportService> crashReportServiceProvider;

  public MainVM_Factory(Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider, Provider<CrashReportService> crashReportServiceProvider) {
    this.appMsgSummaryRepoProvider = appMsgSummaryRepoProvider;
    this.crashReportServiceProvider = crashReportServiceProvider;
  }

  @Override
  public MainVMFactory get() {
    // A new MainVMFactory is returned on each call; none is cached here.
    return newInstance(appMsgSummaryRepoProvider, crashReportServiceProvider);
  }
}
