package app.viewmodels.factory;

import app.net.service.RiverLogRepo;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.SelectSenderVM;

import g.a.a;

public final class SelectSenderVMFactory implements b_2<SelectSenderVM> {
  public final a<RiverLogRepo> senderProvider;

  public SelectSenderVMFactory(a<RiverLogRepo> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public SelectSenderVM a(c.r.x handle) {
    // handle goes first, then the RiverLogRepo value from get() on every call.
    return new SelectSenderVM(handle, senderProvider.get());
  }
}
