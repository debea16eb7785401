/*
 * Room implementation of ChannelListDao for the channel_list table, using the RoomDatabase given
 * to the constructor. insert binds each ChannelList's thirteen fields to an INSERT OR REPLACE
 * statement inside one transaction per call. getAll runs SELECT * through CoroutinesRoom, rebuilds
 * each row by column name into a ChannelList and delivers the list to the caller's continuation.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hm.river.platform.bean.ChannelList;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelListDao_Impl implements ChannelListDao
{
    /**
     * Reached from the getAll callable through getDatabase; insert also opens its transactions
     * here.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO; it prepares the statement from createQuery and calls bind once per
     * entity.
     */
    public final EntityInsertionAdapter<ChannelList> insertionAdapter;

    public ChannelListDao_Impl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChannelList>(database) {
            @Override
            public String createQuery() {
                // A row that clashes with an existing one on a unique or primary key replaces it
                // instead of failing, so inserting the same channel again overwrites it.
                return "INSERT OR REPLACE INTO `channel_list` (`areaCode`,`areaName`,`riverCode`,`riverName`,`seatCode`,`seatName`,`seatType`,`sectionCode`,`sectionName`,`waterType`,`basinCode`,`basinName`,`sele`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ChannelList channelList) {
                // Placeholders are 1-based and follow the column order in createQuery; each
                // nullable string binds SQL NULL when absent, since bindString does not accept
                // null.
                if (channelList.getAreaCode() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, channelList.getAreaCode());
                }
                if (channelList.getAreaName() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, channelList.getAreaName());
                }
                if (channelList.getRiverCode() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, channelList.getRiverCode());
                }
                if (channelList.getRiverName() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, channelList.getRiverName());
                }
                if (channelList.getSeatCode() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, channelList.getSeatCode());
                }
                if (channelList.getSeatName() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, channelList.getSeatName());
                }
                statement.bindLong(7, channelList.getSeatType());
                if (channelList.getSectionCode() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, channelList.getSectionCode());
                }
                if (channelList.getSectionName() == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindString(9, channelList.getSectionName());
                }
                statement.bindLong(10, channelList.getWaterType());
                if (channelList.getBasinCode() == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, channelList.getBasinCode());
                }
                if (channelList.getBasinName() == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindString(12, channelList.getBasinName());
                }
                // SQLite has no boolean type, so sele is stored as 1 for true and 0 for false;
                // getAll reads any nonzero value back as true.
                statement.bindLong(13, (long)(channelList.getSele() ? 1 : 0));
            }
        };
    }

    public static RoomDatabase getDatabase(final ChannelListDao_Impl channelListDao_Impl) {
        return channelListDao_Impl.database;
    }

    /**
     * Reports no converter classes, since every ChannelList column binds as plain text or integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(final Continuation<? super List<ChannelList>> continuation) {
        // Pooled query with zero bind arguments; call releases it in its finally block once the
        // cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM channel_list", 0);
        // Runs the callable off the caller's thread and outside a transaction (false); the
        // returned Object is either the finished list or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ChannelList>>() {
            @Override
            public List<ChannelList> call() {
                // false means the cursor is not copied into memory first; rows are read straight
                // from it.
                final Cursor cursor = DBUtil.query(ChannelListDao_Impl.getDatabase(ChannelListDao_Impl.this), query, false, null);
                try {
                    // Column positions are resolved by name once, before the loop; a missing
                    // column throws instead of reading the wrong field.
                    final int areaCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "areaCode");
                    final int areaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "areaName");
                    final int riverCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riverCode");
                    final int riverNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "riverName");
                    final int seatCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seatCode");
                    final int seatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seatName");
                    final int seatTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seatType");
                    final int sectionCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionCode");
                    final int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
                    final int waterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterType");
                    final int basinCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basinCode");
                    final int basinNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "basinName");
                    final int seleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sele");
                    // Presized to the row count so the array does not regrow; an empty table
                    // yields an empty list, not null.
                    final ArrayList<ChannelList> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the ChannelList constructor order, which matches the
                        // table's column order; NULL text columns become null, seatType and
                        // waterType are read as plain ints, and sele as getInt != 0, so a stored 1
                        // gives true.
                        list.add(new ChannelList(cursor.isNull(areaCodeIndex) ? null : cursor.getString(areaCodeIndex), cursor.isNull(areaNameIndex) ? null : cursor.getString(areaNameIndex), cursor.isNull(riverCodeIndex) ? null : cursor.getString(riverCodeIndex), cursor.isNull(riverNameIndex) ? null : cursor.getString(riverNameIndex), cursor.isNull(seatCodeIndex) ? null : cursor.getString(seatCodeIndex), cursor.isNull(seatNameIndex) ? null : cursor.getString(seatNameIndex), cursor.getInt(seatTypeIndex), cursor.isNull(sectionCodeIndex) ? null : cursor.getString(sectionCodeIndex), cursor.isNull(sectionNameIndex) ? null : cursor.getString(sectionNameIndex), cursor.getInt(waterTypeIndex), cursor.isNull(basinCodeIndex) ? null : cursor.getString(basinCodeIndex), cursor.isNull(basinNameIndex) ? null : cursor.getString(basinNameIndex), cursor.getInt(seleIndex) != 0));
                    }
                    return list;
                }
                finally {
                    // Runs after success or any exception: the cursor closes first, then the query
                    // goes back to Room's pool and must not be used again.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void insert(final ChannelList... array) {
        // Rejects main-thread calls, as Room does unless main-thread queries are allowed.
        this.database.assertNotMainThread();
        // Every entity in the varargs array is written in this one transaction, so either all rows
        // land or none do; an empty array commits nothing.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(array);
            // Marks the commit; if insert threw, this is skipped and endTransaction rolls the
            // whole batch back.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
