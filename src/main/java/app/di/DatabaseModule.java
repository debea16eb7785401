/*
 * Builds the Room AppDatabase under a fixed file name. On a schema version change with no
 * migration, Room drops and recreates the tables, discarding stored data.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.hm.river.platform.db.AppDatabase;

public final class DatabaseModule {
	public static final DatabaseModule INSTANCE = new DatabaseModule();

	public final AppDatabase provideDatabase(Context context) {
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "wuhan_hezhang");
		builder.fallbackToDestructiveMigration();
		return builder.build();
	}
}
