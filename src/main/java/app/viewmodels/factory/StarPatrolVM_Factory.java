/*
 * Builds StarPatrolVMFactory from three unresolved Providers. A fresh factory is created on every
 * get or newInstance call, and the repository and the database are obtained later, in
 * StarPatrolVMFactory.create.
 */
package app.viewmodels.factory;

import android.content.Context;

import app.net.service.RiverLogRepo2;

import com.hm.river.platform.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarPatrolVM_Factory implements Factory<StarPatrolVMFactory> {
  public static StarPatrolVMFactory newInstance(Provider<Context> contextProvider,
      Provider<RiverLogRepo2> starProvider, Provider<AppDatabase> databaseProvider) {
    // The argument order follows StarPatrolVMFactory's constructor; the three types differ, so a
    // swap fails to compile.
    return new StarPatrolVMFactory(contextProvider, starProvider, databaseProvider);
  }

  private final Provider<Context> contextProvider;
  private final Provider<RiverLogRepo2> starProvider;
  private final Provider<AppDatabase> databaseProvider;

  public StarPatrolVM_Factory(Provider<Context> contextProvider, Provider<RiverLogRepo2> starProvider, Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.starProvider = starProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StarPatrolVMFactory get() {
    // No caching: each call returns a new StarPatrolVMFactory holding the same Providers.
    return newInstance(contextProvider, starProvider, databaseProvider);
  }
}
