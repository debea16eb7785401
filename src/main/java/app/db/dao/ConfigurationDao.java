/*
 * Declares a suspending read of all ConfigurationBean rows, via a continuation, and a synchronous
 * varargs insert.
 */
package app.db.dao;

import com.hm.river.platform.bean.ConfigurationBean;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ConfigurationDao
{
    Object getAll(final Continuation<? super List<ConfigurationBean>> continuation);

    void insert(final ConfigurationBean... configurationBeans);
}
