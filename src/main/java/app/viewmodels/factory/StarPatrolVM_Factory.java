package app.viewmodels.factory;

import android.content.Context;

import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;

import e.b.c_2;

import g.a.a;

public final class StarPatrolVM_Factory implements c_2<StarPatrolVMFactory> {
  public static StarPatrolVMFactory newInstance(a<Context> contextProvider,
      a<RiverLogRepo2> starProvider, a<AppDatabase> databaseProvider) {
    // The three values pass through in order, and none is resolved until StarPatrolVMFactory.a
    // runs.
    return new StarPatrolVMFactory(contextProvider, starProvider, databaseProvider);
  }
}
