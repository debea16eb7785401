package app.db.dao;

import com.hm.river.platform.bean.ConfigurationBean;

import h.v.d_2;

import java.util.List;

/**
 * Reads and writes ConfigurationBean rows of the config_file table.
 */
public interface ConfigurationDao
{
    Object getAll(final d_2<? super List<ConfigurationBean>> continuation);

    void insert(final ConfigurationBean... configurationBeans);
}
