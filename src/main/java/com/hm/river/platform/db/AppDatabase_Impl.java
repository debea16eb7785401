/*
 * Implements the abstract database on top of Room. It builds the SQLite open helper whose delegate
 * creates, drops, validates and opens the four tables channel_list, problem_river, config_file and
 * river_detail at schema version 4. Room's open helper calls back into this delegate as the
 * database is created, opened or migrated, and it refuses a database whose schema check fails.
 * clearAllTables, the invalidation tracker and the converter map all name the same four tables or
 * their DAOs. Each DAO accessor builds one implementation per database instance on first use and
 * caches it in a volatile field.
 */
package com.hm.river.platform.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.ChannelListDao;
import app.db.dao.ChannelListDao_Impl;
import app.db.dao.ConfigurationDao;
import app.db.dao.ConfigurationDao_Impl;
import app.db.dao.ProblemDao;
import app.db.dao.ProblemDao_Impl;
import app.db.dao.RecordDao;
import app.db.dao.RiverDetailDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, filled lazily by the matching accessor below. They are volatile so that
   * a thread taking the unlocked fast path sees a fully constructed object, never a half-built
   * one.
   */
  public volatile ChannelListDao riverDetailDao;

  public volatile ProblemDao channelDao;

  public volatile ConfigurationDao configFileDao;

  public volatile RecordDao problemRiverDao;

  /**
   * Wraps the schema logic in a RoomOpenHelper callback, then asks the configured factory for the
   * concrete helper. The two hash strings passed after the delegate are the identities Room
   * compares with the one stored in the database file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 4 is the schema version; a file at a different version goes through
    // migration before it is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and each table has a single-column text primary key, which
        // onValidateSchema below expects exactly. Any change here must also be made there, or
        // validation will reject databases created by this very code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel_list` (`areaCode` TEXT NOT NULL, `areaName` TEXT NOT NULL, `riverCode` TEXT NOT NULL, `riverName` TEXT NOT NULL, `seatCode` TEXT NOT NULL, `seatName` TEXT NOT NULL, `seatType` INTEGER NOT NULL, `sectionCode` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `waterType` INTEGER NOT NULL, `basinCode` TEXT NOT NULL, `basinName` TEXT NOT NULL, `sele` INTEGER NOT NULL, PRIMARY KEY(`seatCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `problem_river` (`children` TEXT NOT NULL, `code` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `pcode` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `config_file` (`desc` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `river_detail` (`username` TEXT NOT NULL, `duty` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `trackId` INTEGER NOT NULL, `terminalId` INTEGER NOT NULL, `mileage` REAL NOT NULL, `journalCount` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `orgCode` TEXT NOT NULL, `orgName` TEXT NOT NULL, `seatType` INTEGER NOT NULL, `seatCode` TEXT NOT NULL, `seatName` TEXT NOT NULL, `sectionCode` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `areaCode` TEXT NOT NULL, `areaName` TEXT NOT NULL, `riverCode` TEXT NOT NULL, `riverName` TEXT NOT NULL, `waterType` INTEGER NOT NULL, `basinCode` TEXT NOT NULL, `basinName` TEXT NOT NULL, PRIMARY KEY(`username`))");
        // Room's bookkeeping table holds a single row with the fixed id 42. Replacing that row
        // with the identity hash lets a later open detect a schema that no longer matches this
        // code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd8cc8f43893e60e30ef6e1540f90ecb')");
      }

      // Runs on a destructive migration. Only the four entity tables are dropped;
      // room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `channel_list`");
        db.execSQL("DROP TABLE IF EXISTS `problem_river`");
        db.execSQL("DROP TABLE IF EXISTS `config_file`");
        db.execSQL("DROP TABLE IF EXISTS `river_detail`");
        // Registered callbacks are told of the destructive migration only after all four drops, so
        // they see the emptied state. A null list simply skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Invoked once after a fresh file has been created. It only forwards to the registered
      // callbacks; the tables were already made by createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the connection before anything else runs, so that the invalidation tracker setup
        // and user callbacks can issue queries through the database object.
        mDatabase = db;
        // Installs change tracking on this connection. Observed queries are then told of writes to
        // the four tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration alters tables. The
        // post-migrate step has nothing to restore, because no FTS table is declared.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected layout of each table and compares it with what TableInfo.read finds
      // on disk. It returns at the first mismatch, so only one table is reported per failure.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity 13 matches the thirteen columns put below; the other maps are sized
        // the same way (6, 3 and 22).
        final HashMap<String, TableInfo.Column> _columnsChannelList = new HashMap<String, TableInfo.Column>(13);
        _columnsChannelList.put("areaCode", new TableInfo.Column("areaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("riverCode", new TableInfo.Column("riverCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("riverName", new TableInfo.Column("riverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the column's position in the primary key: 0 means it is not part
        // of the key. seatCode gets 1 here because it is the sole key column in PRIMARY
        // KEY(`seatCode`).
        _columnsChannelList.put("seatCode", new TableInfo.Column("seatCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("seatName", new TableInfo.Column("seatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("seatType", new TableInfo.Column("seatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("sectionCode", new TableInfo.Column("sectionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("waterType", new TableInfo.Column("waterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("basinCode", new TableInfo.Column("basinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("basinName", new TableInfo.Column("basinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannelList.put("sele", new TableInfo.Column("sele", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets: the comparison requires the table on disk to have none
        // either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannelList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannelList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannelList = new TableInfo("channel_list", _columnsChannelList, _foreignKeysChannelList, _indicesChannelList);
        final TableInfo _existingChannelList = TableInfo.read(db, "channel_list");
        // Comparison covers column names, types, nullability, key positions, foreign keys and
        // indices. For example, a file whose channel_list lacks `sele` fails here. The message
        // then shows the expected and found layouts, and the entity class they map to.
        if (!_infoChannelList.equals(_existingChannelList)) {
          return new RoomOpenHelper.ValidationResult(false, "channel_list(com.hm.river.platform.bean.ChannelList).\n"
                  + " Expected:\n" + _infoChannelList + "\n"
                  + " Found:\n" + _existingChannelList);
        }
        final HashMap<String, TableInfo.Column> _columnsProblemRiver = new HashMap<String, TableInfo.Column>(6);
        _columnsProblemRiver.put("children", new TableInfo.Column("children", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblemRiver.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblemRiver.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblemRiver.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblemRiver.put("pcode", new TableInfo.Column("pcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProblemRiver.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProblemRiver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProblemRiver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProblemRiver = new TableInfo("problem_river", _columnsProblemRiver, _foreignKeysProblemRiver, _indicesProblemRiver);
        final TableInfo _existingProblemRiver = TableInfo.read(db, "problem_river");
        if (!_infoProblemRiver.equals(_existingProblemRiver)) {
          return new RoomOpenHelper.ValidationResult(false, "problem_river(com.hm.river.platform.bean.ProblemBean).\n"
                  + " Expected:\n" + _infoProblemRiver + "\n"
                  + " Found:\n" + _existingProblemRiver);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigFile = new HashMap<String, TableInfo.Column>(3);
        _columnsConfigFile.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigFile = new TableInfo("config_file", _columnsConfigFile, _foreignKeysConfigFile, _indicesConfigFile);
        final TableInfo _existingConfigFile = TableInfo.read(db, "config_file");
        if (!_infoConfigFile.equals(_existingConfigFile)) {
          return new RoomOpenHelper.ValidationResult(false, "config_file(com.hm.river.platform.bean.ConfigurationBean).\n"
                  + " Expected:\n" + _infoConfigFile + "\n"
                  + " Found:\n" + _existingConfigFile);
        }
        // river_detail has 22 columns. Only username is marked as key column 1, matching PRIMARY
        // KEY(`username`); seatCode, the key of channel_list, is an ordinary column here.
        final HashMap<String, TableInfo.Column> _columnsRiverDetail = new HashMap<String, TableInfo.Column>(22);
        _columnsRiverDetail.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("duty", new TableInfo.Column("duty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("trackId", new TableInfo.Column("trackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("terminalId", new TableInfo.Column("terminalId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("mileage", new TableInfo.Column("mileage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("journalCount", new TableInfo.Column("journalCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("orgCode", new TableInfo.Column("orgCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("orgName", new TableInfo.Column("orgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("seatType", new TableInfo.Column("seatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("seatCode", new TableInfo.Column("seatCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("seatName", new TableInfo.Column("seatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("sectionCode", new TableInfo.Column("sectionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("areaCode", new TableInfo.Column("areaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("areaName", new TableInfo.Column("areaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("riverCode", new TableInfo.Column("riverCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("riverName", new TableInfo.Column("riverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("waterType", new TableInfo.Column("waterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("basinCode", new TableInfo.Column("basinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRiverDetail.put("basinName", new TableInfo.Column("basinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRiverDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRiverDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRiverDetail = new TableInfo("river_detail", _columnsRiverDetail, _foreignKeysRiverDetail, _indicesRiverDetail);
        final TableInfo _existingRiverDetail = TableInfo.read(db, "river_detail");
        if (!_infoRiverDetail.equals(_existingRiverDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "river_detail(com.hm.river.platform.db.entitys.RiverDetail).\n"
                  + " Expected:\n" + _infoRiverDetail + "\n"
                  + " Found:\n" + _existingRiverDetail);
        }
        // Reached only when all four tables matched, so the open helper accepts the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cd8cc8f43893e60e30ef6e1540f90ecb", "0869d3673ad234249f6e92243d1dd6a1");
    // Builds the helper configuration from the context and name given to the database builder.
    // Room's builder uses a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whichever SQLite implementation was set on the
    // builder produces the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes run in one transaction, so a failure part way leaves all tables
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `channel_list`");
      _db.execSQL("DELETE FROM `problem_river`");
      _db.execSQL("DELETE FROM `config_file`");
      _db.execSQL("DELETE FROM `river_detail`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception. Without it the connection would stay inside
      // an open transaction.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted pages back into the main file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When an outer transaction is still open, the
      // space is left to reclaim later.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the four tables for change tracking. Both maps are empty because the schema declares
   * no FTS shadow tables and no views.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel_list","problem_river","config_file","river_detail");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared. Moving between schema versions therefore depends on
    // migrations or fallback options given to the builder; otherwise opening fails.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. Room uses this
   * map to check that every required converter was supplied to the builder.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelListDao.class, ChannelListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProblemDao.class, ProblemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    // RecordDao is served by RiverDetailDaoImpl, the same class problemRiverDao() instantiates, so
    // its converter list is taken from that class.
    _typeConvertersMap.put(RecordDao.class, RiverDetailDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation. The unlocked read returns quickly once the field is set. The
   * re-check inside the lock stops two threads that both saw null from each creating an instance,
   * so one DAO exists per database object. The three accessors below follow the same pattern.
   */
  @Override
  public ChannelListDao riverDetailDao() {
    if (riverDetailDao != null) {
      return riverDetailDao;
    } else {
      synchronized(this) {
        if(riverDetailDao == null) {
          riverDetailDao = new ChannelListDao_Impl(this);
        }
        return riverDetailDao;
      }
    }
  }

  @Override
  public ProblemDao channelDao() {
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized(this) {
        if(channelDao == null) {
          channelDao = new ProblemDao_Impl(this);
        }
        return channelDao;
      }
    }
  }

  @Override
  public ConfigurationDao configFileDao() {
    if (configFileDao != null) {
      return configFileDao;
    } else {
      synchronized(this) {
        if(configFileDao == null) {
          configFileDao = new ConfigurationDao_Impl(this);
        }
        return configFileDao;
      }
    }
  }

  @Override
  public RecordDao problemRiverDao() {
    if (problemRiverDao != null) {
      return problemRiverDao;
    } else {
      synchronized(this) {
        if(problemRiverDao == null) {
          // The RecordDao accessor returns a RiverDetailDaoImpl, built with this database as its
          // owner.
          problemRiverDao = new RiverDetailDaoImpl(this);
        }
        return problemRiverDao;
      }
    }
  }
}
