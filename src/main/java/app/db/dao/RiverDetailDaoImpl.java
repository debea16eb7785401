/*
 * Implements RecordDao with Room for the river_detail table, moving one RiverDetail between its 22
 * columns and a SQLite row. The constructor builds three prepared-statement adapters once, all
 * sharing one RoomDatabase: an insert that replaces conflicting rows, a delete matched on
 * username, and an update that rewrites every column of the row whose username matches. Each
 * blocking write method wraps its adapter in its own transaction. get runs a one-row query through
 * Room's coroutine bridge and yields null when the table is empty. The column order in each SQL
 * string must stay in step with the bind indices.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.river.model.RiverDetail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds no row data of its own; apart from the database handle, its only state is the three
 * adapters, each assigned once in the constructor.
 */
public final class RiverDetailDaoImpl implements RecordDao {
    /**
     * The adapters compile their statements against this handle, and every method opens its
     * transaction or query on it.
     */
    public final RoomDatabase database;

    /**
     * Writes a full row with INSERT OR REPLACE, so if the row conflicts on a unique constraint,
     * the stored row is replaced instead of the insert failing.
     */
    public final EntityInsertionAdapter<RiverDetail> insertionAdapter;

    /**
     * Matches rows on username alone, so the other 21 fields of the object passed in play no part
     * in which rows are removed.
     */
    public final EntityDeletionOrUpdateAdapter<RiverDetail> deletionAdapter;

    /**
     * Rewrites all 22 columns of the row whose username equals the object's username; UPDATE OR
     * ABORT makes a constraint violation fail the statement.
     */
    public final EntityDeletionOrUpdateAdapter<RiverDetail> updateAdapter;

    /**
     * Only builds the adapters; no SQL runs until one of the DAO methods is called.
     */
    public RiverDetailDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RiverDetail>(database) {
            @Override
            public String createQuery() {
                // The order of the placeholders here fixes the bind indices below: 1 is username,
                // 4 and 5 are trackId and terminalId, 6 is mileage, 11 is seatType, 20 is
                // waterType and 22 is basinName. A new column has to be added both to this list
                // and to bind.
                return "INSERT OR REPLACE INTO `river_detail` (`username`,`duty`,`inspectionId`,`trackId`,`terminalId`,`mileage`,`journalCount`,`startTime`,`orgCode`,`orgName`,`seatType`,`seatCode`,`seatName`,`sectionCode`,`sectionName`,`areaCode`,`areaName`,`riverCode`,`riverName`,`waterType`,`basinCode`,`basinName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RiverDetail value) {
                // A null string binds as SQL NULL instead of throwing, and get reverses this with
                // isNull, so a null field comes back as null rather than as the empty-string
                // default.
                if (value.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsername());
                }
                if (value.getDuty() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDuty());
                }
                if (value.getInspectionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getInspectionId());
                }
                // The primitive fields (two longs, one double, three ints) can't be null and are
                // bound directly; journalCount, seatType and waterType are widened to long here.
                statement.bindLong(4, value.getTrackId());
                statement.bindLong(5, value.getTerminalId());
                statement.bindDouble(6, value.getMileage());
                statement.bindLong(7, value.getJournalCount());
                if (value.getStartTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStartTime());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOrgCode());
                }
                if (value.getOrgName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOrgName());
                }
                statement.bindLong(11, value.getSeatType());
                if (value.getSeatCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSeatCode());
                }
                if (value.getSeatName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSeatName());
                }
                if (value.getSectionCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getSectionCode());
                }
                if (value.getSectionName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSectionName());
                }
                if (value.getAreaCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAreaCode());
                }
                if (value.getAreaName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getAreaName());
                }
                if (value.getRiverCode() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getRiverCode());
                }
                if (value.getRiverName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getRiverName());
                }
                statement.bindLong(20, value.getWaterType());
                if (value.getBasinCode() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getBasinCode());
                }
                if (value.getBasinName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getBasinName());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RiverDetail>(database) {
            @Override
            public String createQuery() {
                // A null username binds NULL, and since `= NULL` is never true in SQL, that delete
                // removes nothing.
                return "DELETE FROM `river_detail` WHERE `username` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RiverDetail value) {
                if (value.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsername());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RiverDetail>(database) {
            @Override
            public String createQuery() {
                // Parameters 1 to 22 carry the new values and 23 is the WHERE key. Both come from
                // getUsername, so this statement can never move a row to a different username.
                return "UPDATE OR ABORT `river_detail` SET `username` = ?,`duty` = ?,`inspectionId` = ?,`trackId` = ?,`terminalId` = ?,`mileage` = ?,`journalCount` = ?,`startTime` = ?,`orgCode` = ?,`orgName` = ?,`seatType` = ?,`seatCode` = ?,`seatName` = ?,`sectionCode` = ?,`sectionName` = ?,`areaCode` = ?,`areaName` = ?,`riverCode` = ?,`riverName` = ?,`waterType` = ?,`basinCode` = ?,`basinName` = ? WHERE `username` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RiverDetail value) {
                if (value.getUsername() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUsername());
                }
                if (value.getDuty() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDuty());
                }
                if (value.getInspectionId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getInspectionId());
                }
                statement.bindLong(4, value.getTrackId());
                statement.bindLong(5, value.getTerminalId());
                statement.bindDouble(6, value.getMileage());
                statement.bindLong(7, value.getJournalCount());
                if (value.getStartTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getStartTime());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOrgCode());
                }
                if (value.getOrgName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOrgName());
                }
                statement.bindLong(11, value.getSeatType());
                if (value.getSeatCode() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSeatCode());
                }
                if (value.getSeatName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getSeatName());
                }
                if (value.getSectionCode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getSectionCode());
                }
                if (value.getSectionName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getSectionName());
                }
                if (value.getAreaCode() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAreaCode());
                }
                if (value.getAreaName() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getAreaName());
                }
                if (value.getRiverCode() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getRiverCode());
                }
                if (value.getRiverName() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getRiverName());
                }
                statement.bindLong(20, value.getWaterType());
                if (value.getBasinCode() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getBasinCode());
                }
                if (value.getBasinName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getBasinName());
                }
                // Binds the match key after the 22 SET values. A null username here matches no
                // row, so the update changes nothing.
                if (value.getUsername() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getUsername());
                }
            }
        };
    }

    /**
     * Returns an empty list because every column maps to a String, long, int or double, which the
     * statement and cursor handle without converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.db.dao.RecordDao
    public void delete(final RiverDetail value) {
        // Room check that throws if this blocking call is made from within a suspending
        // transaction's context.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.db.dao.RecordDao
    public Object get(Continuation<? super RiverDetail> continuation) {
        // Has no bind arguments. LIMIT 1 without ORDER BY returns whichever row SQLite produces
        // first, so when several rows exist, the query itself does not fix which one is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM river_detail LIMIT 1", 0);
        // The cancellation signal lets cancelling the calling coroutine abort the running query.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<RiverDetail>() {
            @Override // java.util.concurrent.Callable
            public RiverDetail call() {
                Cursor cursor = DBUtil.query(RiverDetailDaoImpl.this.database, query, false, null);
                try {
                    // Column indices are looked up by name, so the column order of SELECT *
                    // doesn't matter; a missing column throws here before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "duty");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "inspectionId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "trackId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "terminalId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "mileage");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "journalCount");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "orgCode");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "orgName");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "seatType");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "seatCode");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "seatName");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "sectionCode");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "riverCode");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "riverName");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "waterType");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "basinCode");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "basinName");
                    // Stays null when the table is empty, and that null is the value the caller
                    // resumes with.
                    RiverDetail result = null;
                    // Only the first row is read, and LIMIT 1 keeps the cursor to at most one row
                    // anyway.
                    if (cursor.moveToFirst()) {
                        RiverDetail riverDetail = new RiverDetail();
                        // Each string column is tested with isNull, so SQL NULL becomes Java null
                        // and overrides the empty-string default of the new object.
                        riverDetail.setUsername(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        riverDetail.setDuty(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        riverDetail.setInspectionId(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                        // Primitive columns are read without a null check, because bind always
                        // writes an actual value for them.
                        riverDetail.setTrackId(cursor.getLong(columnIndexOrThrow4));
                        riverDetail.setTerminalId(cursor.getLong(columnIndexOrThrow5));
                        riverDetail.setMileage(cursor.getDouble(columnIndexOrThrow6));
                        // Ints widened to long on write are narrowed back with getInt here, and
                        // any value written from an int field fits, so none is lost.
                        riverDetail.setJournalCount(cursor.getInt(columnIndexOrThrow7));
                        riverDetail.setStartTime(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        riverDetail.setOrgCode(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        riverDetail.setOrgName(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        riverDetail.setSeatType(cursor.getInt(columnIndexOrThrow11));
                        riverDetail.setSeatCode(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                        riverDetail.setSeatName(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                        riverDetail.setSectionCode(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                        riverDetail.setSectionName(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                        riverDetail.setAreaCode(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                        riverDetail.setAreaName(cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17));
                        riverDetail.setRiverCode(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                        riverDetail.setRiverName(cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19));
                        riverDetail.setWaterType(cursor.getInt(columnIndexOrThrow20));
                        riverDetail.setBasinCode(cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21));
                        riverDetail.setBasinName(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                        result = riverDetail;
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.dao.RecordDao
    public void insert(RiverDetail recordEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(recordEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.db.dao.RecordDao
    public void update(RiverDetail... recordEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(recordEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
