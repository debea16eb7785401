/*
 * Declares a synchronous varargs insert of ProblemBean rows and a suspending read of all rows.
 */
package app.db.dao;

import com.hm.river.platform.bean.ProblemBean;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ProblemDao
{
    void insert(final ProblemBean... problemBeans);

    Object getAll(final Continuation<? super List<ProblemBean>> continuation);
}
