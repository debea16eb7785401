/*
 * Dagger factory for AppDatabase: get delegates to the static provideDatabase, which asks
 * DatabaseModule for a database and throws NullPointerException with the @Provides message if it
 * is null. Nothing is cached, so each get builds a new Room database.
 */
package app.di;

import android.content.Context;

import com.hm.river.platform.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 数据库模块提供方法
 */
public final class DatabaseFactory implements Factory<AppDatabase> {
	private final Context context;

	public DatabaseFactory(Context context) {
		this.context = context;
	}	

	@Override
	public AppDatabase get() {

		return provideDatabase(context);
	}

	public static AppDatabase provideDatabase(Context context) {
		AppDatabase database = DatabaseModule.INSTANCE.provideDatabase(context);
		Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
		return database;
	}

}
