/*
 * Declares a suspending read of every ChannelList row, via a continuation, and a synchronous
 * varargs insert.
 */
package app.db.dao;

import com.hm.river.platform.bean.ChannelList;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ChannelListDao
{
    Object getAll(final Continuation<? super List<ChannelList>> continuation);

    void insert(final ChannelList... channelLists);
}
