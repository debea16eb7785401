package app.viewmodels.factory;

import app.net.service.AppMsgSummaryRepo;
import app.net.service.CrashReportService;

import e.b.c_2;

import g.a.a;

public final class MainVM_Factory implements c_2<MainVMFactory> {
  public static MainVMFactory newInstance(a<AppMsgSummaryRepo> configProvider,
      a<CrashReportService> mainProvider) {
    // This builds the factory only, so neither value's get() runs here.
    return new MainVMFactory(configProvider, mainProvider);
  }
}
