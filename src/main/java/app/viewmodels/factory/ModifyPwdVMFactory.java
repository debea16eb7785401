package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.ModifyPwdVM;

import g.a.a;

public final class ModifyPwdVMFactory implements b_2<ModifyPwdVM> {
  public final a<Context> contextProvider;

  public final a<PasswordRepo> accountProvider;

  public ModifyPwdVMFactory(a<Context> contextProvider,
      a<PasswordRepo> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ModifyPwdVM a(c.r.x handle) {
    // Context comes before handle, the same order as ForgetPwdVMFactory with the same PasswordRepo
    // type.
    return new ModifyPwdVM(contextProvider.get(), handle, accountProvider.get());
  }
}
