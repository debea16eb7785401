package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.ForgetPwdVM;

import g.a.a;

public final class ForgetPwdVMFactory implements b_2<ForgetPwdVM> {
  public final a<Context> contextProvider;

  public final a<PasswordRepo> accountProvider;

  public ForgetPwdVMFactory(a<Context> contextProvider,
      a<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ForgetPwdVM a(c.r.x handle) {
    // The argument order differs from FindBillboardVM: context comes first, then handle, then the
    // PasswordRepo value.
    return new ForgetPwdVM(contextProvider.get(), handle, accountProvider.get());
  }
}
