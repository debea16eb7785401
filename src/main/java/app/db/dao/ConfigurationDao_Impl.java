/*
 * Room implementation of ConfigurationDao for the config_file table, with the same transactional
 * insert and coroutine getAll flow as ChannelListDao_Impl. Each ConfigurationBean maps to three
 * columns: desc and id as text, and its url string list as one JSON text column, converted in both
 * directions by the DAO's own StringListConverter.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.converter.StringListConverter;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hm.river.platform.bean.ConfigurationBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigurationDao_Impl implements ConfigurationDao
{
    /**
     * One converter per DAO instance, reached through getConverter from both bind and the getAll
     * callable; it keeps no state between calls.
     */
    public final StringListConverter converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ConfigurationBean> insertionAdapter;

    public ConfigurationDao_Impl(final RoomDatabase database) {
        this.converter = new StringListConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ConfigurationBean>(database) {
            @Override
            public String createQuery() {
                // Clashing rows are replaced rather than rejected; the url column receives JSON
                // text, not the list itself.
                return "INSERT OR REPLACE INTO `config_file` (`desc`,`id`,`url`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ConfigurationBean configurationBean) {
                if (configurationBean.getDesc() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, configurationBean.getDesc());
                }
                if (configurationBean.getId() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, configurationBean.getId());
                }
                // The url list becomes JSON before binding, e.g. a list of a and b is stored as
                // the text ["a","b"]; toJson throws if getUrl returns null, which aborts the
                // insert transaction.
                final String urlJson = getConverter(ConfigurationDao_Impl.this).toJson(configurationBean.getUrl());
                if (urlJson == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, urlJson);
                }
            }
        };
    }

    public static StringListConverter getConverter(final ConfigurationDao_Impl configurationDao_Impl) {
        return configurationDao_Impl.converter;
    }

    public static RoomDatabase getDatabase(final ConfigurationDao_Impl configurationDao_Impl) {
        return configurationDao_Impl.database;
    }

    /**
     * Reports no converter classes for Room to supply; this DAO creates its own
     * StringListConverter instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(final Continuation<? super List<ConfigurationBean>> continuation) {
        // Pooled query with no arguments, released together with the cursor in call's finally
        // block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM config_file", 0);
        // Runs off the caller's thread outside a transaction; the result is the list or the
        // coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ConfigurationBean>>() {
            @Override
            public List<ConfigurationBean> call() {
                final Cursor cursor = DBUtil.query(ConfigurationDao_Impl.getDatabase(ConfigurationDao_Impl.this), query, false, null);
                try {
                    // Columns are looked up by name once; a missing column throws before any row
                    // is read.
                    final int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final ArrayList<ConfigurationBean> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String desc;
                        if (cursor.isNull(descIndex)) {
                            desc = null;
                        }
                        else {
                            desc = cursor.getString(descIndex);
                        }
                        String id;
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        }
                        else {
                            id = cursor.getString(idIndex);
                        }
                        // url is read as raw JSON text; fromJson requires it non-null, so a NULL
                        // url column throws and fails the whole read.
                        String url = null;
                        if (!cursor.isNull(urlIndex)) {
                            url = cursor.getString(urlIndex);
                        }
                        // Constructor order is desc, id, then the decoded url list, e.g. the text
                        // ["x"] becomes a one-element list.
                        list.add(new ConfigurationBean(desc, id, getConverter(ConfigurationDao_Impl.this).fromJson(url)));
                    }
                    return list;
                }
                finally {
                    // Always closes the cursor and returns the query to Room's pool, even after an
                    // exception.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void insert(final ConfigurationBean... array) {
        // Rejects main-thread calls, as Room does unless main-thread queries are allowed.
        this.database.assertNotMainThread();
        // One transaction covers the whole varargs batch; if binding any bean throws,
        // setTransactionSuccessful is skipped and every row rolls back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(array);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
