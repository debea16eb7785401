package app.viewmodels.factory;

import android.content.Context;

import app.net.service.RiverLogRepo2;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.viewmodels.activity.StarPatrolVM;

import javax.inject.Provider;

/**
 * Creates StarPatrolVM from a Context, a RiverLogRepo2 and the AppDatabase, each taken from its
 * Provider only when create runs, so building the factory opens no database.
 */
public final class StarPatrolVMFactory implements ViewModelAssistedFactory<StarPatrolVM> {
  public final Provider<Context> contextProvider;

  public final Provider<RiverLogRepo2> starProvider;

  public final Provider<AppDatabase> databaseProvider;

  public StarPatrolVMFactory(Provider<Context> contextProvider, Provider<RiverLogRepo2> starProvider,
      Provider<AppDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.starProvider = starProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StarPatrolVM create(androidx.lifecycle.SavedStateHandle handle) {
    // The order is context, handle, RiverLogRepo2, database, as StarPatrolVM's constructor
    // expects.
    return new StarPatrolVM(contextProvider.get(), handle, starProvider.get(), databaseProvider.get());
  }
}
