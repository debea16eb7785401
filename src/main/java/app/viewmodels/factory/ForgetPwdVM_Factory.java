package app.viewmodels.factory;

import android.content.Context;

import app.net.service.PasswordRepo;

import e.b.c_2;

import g.a.a;

public final class ForgetPwdVM_Factory implements c_2<ForgetPwdVMFactory> {
  public static ForgetPwdVMFactory newInstance(a<Context> contextProvider,
      a<PasswordRepo> accountProvider) {
    // Builds a ForgetPwdVMFactory, not a ForgetPwdVM, and no get() runs here.
    return new ForgetPwdVMFactory(contextProvider, accountProvider);
  }
}
