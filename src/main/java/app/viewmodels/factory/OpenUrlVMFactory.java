package app.viewmodels.factory;

import android.content.Context;

import app.net.service.ExportRepo;
import app.net.service.FileUpRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.TokenRefresher;
import app.net.service.UserRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.OpenUrlVM;

import g.a.a;

/**
 * Names do not follow types: linkProvider holds TokenRefresher, cacheProvider FileUpRepo,
 * fileProvider ExportRepo and starProvider RiverLogRepo2.
 */
public final class OpenUrlVMFactory implements b_2<OpenUrlVM> {
  public final a<Context> contextProvider;

  public final a<TokenRefresher> linkProvider;

  public final a<FileUpRepo> cacheProvider;

  public final a<ExportRepo> fileProvider;

  public final a<RiverLogRepo2> starProvider;

  public final a<UserRepo> userProvider;

  public OpenUrlVMFactory(a<Context> contextProvider, a<TokenRefresher> linkProvider,
      a<FileUpRepo> cacheProvider, a<ExportRepo> fileProvider, a<RiverLogRepo2> starProvider,
      a<UserRepo> userProvider) {
    this.contextProvider = contextProvider;
    this.linkProvider = linkProvider;
    this.cacheProvider = cacheProvider;
    this.fileProvider = fileProvider;
    this.starProvider = starProvider;
    this.userProvider = userProvider;
  }

  @Override
  public OpenUrlVM a(c.r.x handle) {
    // Context comes first, then handle, then the other five values in constructor order. Each
    // get() runs on every call to a.
    return new OpenUrlVM(contextProvider.get(), handle, linkProvider.get(), cacheProvider.get(), fileProvider.get(), starProvider.get(), userProvider.get());
  }
}
