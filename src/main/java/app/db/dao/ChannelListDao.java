package app.db.dao;

import com.hm.river.platform.bean.ChannelList;

import h.v.d_2;

import java.util.List;

/**
 * Reads and writes ChannelList rows of the channel_list table.
 */
public interface ChannelListDao
{
    Object getAll(final d_2<? super List<ChannelList>> continuation);

    void insert(final ChannelList... channelLists);
}
