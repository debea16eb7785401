package app.db.dao;

import android.database.Cursor;

import app.db.converter.StringListConverter;
import app.room.coroutines.a0;
import app.room.coroutines.f0;
import app.room.coroutines.s0;
import app.room.coroutines.v0;
import c.v.c1.b_2;
import c.v.c1.c_2;
import c.y.a.k_2;

import com.hm.river.platform.bean.ConfigurationBean;

import h.v.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes and reads config_file rows. The url list is kept as one JSON text column.
 */
public final class ConfigurationDao_Impl implements ConfigurationDao
{
    public final StringListConverter converter;
    public final s0 database;
    public final f0<ConfigurationBean> insertionAdapter;

    public ConfigurationDao_Impl(final s0 database) {
        this.converter = new StringListConverter();
        this.database = database;
        this.insertionAdapter = new f0<ConfigurationBean>(database) {
            @Override
            public String d() {
                return "INSERT OR REPLACE INTO `config_file` (`desc`,`id`,`url`) VALUES (?,?,?)";
            }

            @Override
            public void g(final k_2 statement, final ConfigurationBean configurationBean) {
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
                // The url list goes through StringListConverter, so two urls a and b are stored as
                // ["a","b"].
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

    public static s0 getDatabase(final ConfigurationDao_Impl configurationDao_Impl) {
        return configurationDao_Impl.database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(final d_2<? super List<ConfigurationBean>> continuation) {
        // The query selects every column, so the indices below are found by name.
        final v0 query = v0.f("SELECT * FROM config_file", 0);
        return a0.a(this.database, false, c_2.a(), new Callable<List<ConfigurationBean>>() {
            @Override
            public List<ConfigurationBean> call() {
                final Cursor cursor = c_2.c(ConfigurationDao_Impl.getDatabase(ConfigurationDao_Impl.this), query, false, null);
                try {
                    final int descIndex = b_2.e(cursor, "desc");
                    final int idIndex = b_2.e(cursor, "id");
                    final int urlIndex = b_2.e(cursor, "url");
                    // An empty table gives an empty list, not null.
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
                        String url = null;
                        if (!cursor.isNull(urlIndex)) {
                            url = cursor.getString(urlIndex);
                        }
                        // The arguments follow ConfigurationBean's order: desc, id, then the url
                        // list decoded from its JSON text.
                        list.add(new ConfigurationBean(desc, id, getConverter(ConfigurationDao_Impl.this).fromJson(url)));
                    }
                    return list;
                }
                finally {
                    // The cursor is closed in finally, so it is released even if decoding the url
                    // JSON throws.
                    cursor.close();
                    query.n();
                }
            }
        }, continuation);
    }

    @Override
    public void insert(final ConfigurationBean... array) {
        // If the adapter throws, A is skipped while g in finally still runs.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.i(array);
            this.database.A();
        }
        finally {
            this.database.g();
        }
    }
}
