package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import e.b.c_2;

import g.a.a;

public final class ModifyPwdVM_Factory implements c_2<ModifyPwdVMFactory> {
  public static ModifyPwdVMFactory newInstance(a<Context> contextProvider,
      a<PasswordRepo> accountProvider) {
    // This builds the factory only, so no get() runs here.
    return new ModifyPwdVMFactory(contextProvider, accountProvider);
  }
}
