package app.viewmodels.factory;

import android.content.Context;

import app.net.service.RiverLogRepo2;

import c.p.b.b_2;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.StarPatrolVM;

import g.a.a;

public final class StarPatrolVMFactory implements b_2<StarPatrolVM> {
  public final a<Context> contextProvider;

  /**
   * starProvider supplies RiverLogRepo2, the same type OpenUrlVMFactory takes.
   */
  public final a<RiverLogRepo2> starProvider;

  public final a<AppDatabase> databaseProvider;

  public StarPatrolVMFactory(a<Context> contextProvider, a<RiverLogRepo2> starProvider,
      a<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.starProvider = starProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StarPatrolVM a(c.r.x handle) {
    // The order must match StarPatrolVM: context, handle, RiverLogRepo2, AppDatabase.
    return new StarPatrolVM(contextProvider.get(), handle, starProvider.get(), databaseProvider.get());
  }
}
