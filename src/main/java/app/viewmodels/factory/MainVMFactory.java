package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.viewmodels.activity.MainVM;

import javax.inject.Provider;

public final class MainVMFactory implements ViewModelAssistedFactory<MainVM> {
  public final Provider<AppMsgSummaryRepo> configProvider;

  public final Provider<CrashReportService> mainProvider;

  public MainVMFactory(Provider<AppMsgSummaryRepo> configProvider,
      Provider<CrashReportService> mainProvider) {
    this.configProvider = configProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public MainVM create(androidx.lifecycle.SavedStateHandle handle) {
    // handle is not passed to MainVM, which receives only the AppMsgSummaryRepo and
    // CrashReportService values.
    return new MainVM(configProvider.get(), mainProvider.get());
  }
}
