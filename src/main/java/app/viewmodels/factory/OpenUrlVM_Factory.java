package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ExportRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.TokenRefresher;
import app.net.service.UserRepo;

import e.b.c_2;

import g.a.a;

public final class OpenUrlVM_Factory implements c_2<OpenUrlVMFactory> {
  public static OpenUrlVMFactory newInstance(a<Context> contextProvider,
      a<TokenRefresher> linkProvider, a<FileUpRepo> cacheProvider, a<ExportRepo> fileProvider,
      a<RiverLogRepo2> starProvider, a<UserRepo> userProvider) {
    // The six values pass through unchanged and in order. No get() runs until OpenUrlVMFactory.a
    // is called.
    return new OpenUrlVMFactory(contextProvider, linkProvider, cacheProvider, fileProvider, starProvider, userProvider);
  }
}
