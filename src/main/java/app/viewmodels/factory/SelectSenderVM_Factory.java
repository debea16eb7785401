package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import e.b.c_2;

import g.a.a;

public final class SelectSenderVM_Factory implements c_2<SelectSenderVMFactory> {
  public static SelectSenderVMFactory newInstance(a<RiverLogRepo> senderProvider) {
    // This builds the factory only, so get() is not called here.
    return new SelectSenderVMFactory(senderProvider);
  }
}
