package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.MainVM;

import g.a.a;

public final class MainVMFactory implements b_2<MainVM> {
  public final a<AppMsgSummaryRepo> configProvider;

  public final a<CrashReportService> mainProvider;

  public MainVMFactory(a<AppMsgSummaryRepo> configProvider,
      a<CrashReportService> mainProvider) {
    this.configProvider = configProvider;
    this.mainProvider = mainProvider;
  }

  @Override
  public MainVM a(c.r.x handle) {
    // handle is not passed to MainVM, which receives only the AppMsgSummaryRepo and
    // CrashReportService values.
    return new MainVM(configProvider.get(), mainProvider.get());
  }
}
