/*
 * Declares storage for one RiverDetail: synchronous insert, delete and varargs update, plus a
 * suspending get returning a single RiverDetail.
 */
package app.db.dao;

import app.river.model.RiverDetail;

import kotlin.coroutines.Continuation;

public interface RecordDao
{
    void insert(final RiverDetail riverDetail);

    void delete(final RiverDetail riverDetail);

    Object get(final Continuation<? super RiverDetail> continuation);

    void update(final RiverDetail... riverDetails);
}
