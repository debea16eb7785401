package app.viewmodels.factory;

import c.p.b.b_2;

import com.hm.river.platform.viewmodels.activity.AppMsgVM;

public final class AppMsgVMFactory implements b_2<AppMsgVM> {
  @Override
  public AppMsgVM a(c.r.x handle) {
    // handle is ignored because AppMsgVM takes no arguments.
    return new AppMsgVM();
  }
}
