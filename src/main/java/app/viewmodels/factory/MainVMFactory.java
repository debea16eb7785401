/*
 * Creates MainVM from an AppMsgSummaryRepo and a CrashReportService, each resolved from its
 * Provider when create is called.
 */
package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.MainVM;

import javax.inject.Provider;

public final class MainVMFactory implements ViewModelAssistedFactory<MainVM> {
  public final Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider;

  public final Provider<CrashReportService> crashReportServiceProvider;

  public MainVMFactory(Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider,
      Provider<CrashReportService> crashReportServiceProvider) {
    this.appMsgSummaryRepoProvider = appMsgSummaryRepoProvider;
    this.crashReportServiceProvider = crashReportServiceProvider;
  }

  @Override
  public MainVM create(androidx.lifecycle.SavedStateHandle handle) {
    // MainVM's constructor takes neither a Context nor the SavedStateHandle, so only the two
    // resolved services are passed to it.
    return new MainVM(appMsgSummaryRepoProvider.get(), crashReportServiceProvider.get());
  }
}
