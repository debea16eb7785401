/*
 * Declares the database's four abstract DAO accessors, each returning a different DAO interface.
 * It also adds two getter-named wrappers, so Kotlin code can read the config and record DAOs as
 * properties.
 */
package com.hm.river.platform.db;

import androidx.room.RoomDatabase;

import app.db.dao.ChannelListDao;
import app.db.dao.ConfigurationDao;
import app.db.dao.ProblemDao;
import app.db.dao.RecordDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract ChannelListDao riverDetailDao();

    public abstract ProblemDao channelDao();

    public abstract ConfigurationDao configFileDao();

    public abstract RecordDao problemRiverDao();

    /** Getter forms of the accessors above, as Kotlin callers use them. */
    public ConfigurationDao getConfigFileDao() {
        return configFileDao();
    }

    public RecordDao getProblemRiverDao() {
        return problemRiverDao();
    }
}
