package app.db.dao;

import com.hm.river.platform.bean.ProblemBean;

import h.v.d_2;

import java.util.List;

/**
 * Reads and writes ProblemBean rows of the problem_river table.
 */
public interface ProblemDao
{
    void insert(final ProblemBean... problemBeans);

    Object getAll(final d_2<? super List<ProblemBean>> continuation);
}
