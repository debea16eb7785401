/*
 * Room implementation of ProblemDao for the problem_river table. insert binds each ProblemBean's
 * six fields to an INSERT OR REPLACE statement inside one transaction per call, turning its
 * children list into JSON text with a ChildrenConverter. getAll runs SELECT * through
 * CoroutinesRoom and rebuilds each row, decoding the children JSON back into a Children list
 * before constructing the ProblemBean.
 */
package app.db.dao;

import android.database.Cursor;

import app.db.converter.ChildrenConverter;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hm.river.platform.bean.Children;
import com.hm.river.platform.bean.ProblemBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProblemDao_Impl implements ProblemDao
{
    /**
     * Per-DAO converter used through getConverter by both bind and the getAll callable.
     */
    public final ChildrenConverter converter;
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ProblemBean> insertionAdapter;

    public ProblemDao_Impl(final RoomDatabase database) {
        this.converter = new ChildrenConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ProblemBean>(database) {
            @Override
            public String createQuery() {
                // Clashing rows replace existing ones; the column order here fixes the placeholder
                // numbers used in bind, with children as 1 and type as 6.
                return "INSERT OR REPLACE INTO `problem_river` (`children`,`code`,`id`,`name`,`pcode`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ProblemBean problemBean) {
                // children is serialized first, e.g. an empty list becomes the text []; toJson
                // throws on a null list, which aborts the insert and rolls back its transaction.
                final String childrenJson = getConverter(ProblemDao_Impl.this).toJson(problemBean.getChildren());
                if (childrenJson == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, childrenJson);
                }
                // Each nullable string binds SQL NULL when absent, since bindString does not take
                // null.
                if (problemBean.getCode() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, problemBean.getCode());
                }
                if (problemBean.getId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, problemBean.getId());
                }
                if (problemBean.getName() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, problemBean.getName());
                }
                if (problemBean.getPcode() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, problemBean.getPcode());
                }
                // type is bound as an integer with no null branch.
                statement.bindLong(6, problemBean.getType());
            }
        };
    }

    public static ChildrenConverter getConverter(final ProblemDao_Impl problemDao_Impl) {
        return problemDao_Impl.converter;
    }

    public static RoomDatabase getDatabase(final ProblemDao_Impl problemDao_Impl) {
        return problemDao_Impl.database;
    }

    /**
     * No converter classes for Room to supply; the DAO builds its ChildrenConverter itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final ProblemBean... array) {
        // Rejects main-thread calls, as Room does unless main-thread queries are allowed.
        this.database.assertNotMainThread();
        // The whole varargs batch shares this transaction: any failure, including a converter
        // exception, skips setTransactionSuccessful so endTransaction rolls all rows back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(array);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object getAll(final Continuation<? super List<ProblemBean>> continuation) {
        // Pooled query without arguments; released with the cursor in call's finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM problem_river", 0);
        // Runs outside a transaction off the caller's thread; the result is the list or the
        // coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ProblemBean>>() {
            @Override
            public List<ProblemBean> call() {
                final Cursor cursor = DBUtil.query(ProblemDao_Impl.getDatabase(ProblemDao_Impl.this), query, false, null);
                try {
                    // Column positions are resolved by name once; a missing column throws before
                    // any row is read.
                    final int childrenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "children");
                    final int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int pcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pcode");
                    final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final ArrayList<ProblemBean> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String childrenJson;
                        if (cursor.isNull(childrenIndex)) {
                            childrenJson = null;
                        }
                        else {
                            childrenJson = cursor.getString(childrenIndex);
                        }
                        // fromJson requires non-null text, so a NULL children column throws and
                        // fails the whole read; the text [] decodes to an empty list.
                        final List<Children> children = getConverter(ProblemDao_Impl.this).fromJson(childrenJson);
                        String code;
                        if (cursor.isNull(codeIndex)) {
                            code = null;
                        }
                        else {
                            code = cursor.getString(codeIndex);
                        }
                        String id;
                        if (cursor.isNull(idIndex)) {
                            id = null;
                        }
                        else {
                            id = cursor.getString(idIndex);
                        }
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameIndex);
                        }
                        String pcode = null;
                        if (!cursor.isNull(pcodeIndex)) {
                            pcode = cursor.getString(pcodeIndex);
                        }
                        // Arguments follow the ProblemBean constructor order: children, code, id,
                        // name, pcode, then type read as a plain int.
                        list.add(new ProblemBean(children, code, id, name, pcode, cursor.getInt(typeIndex)));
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
}
