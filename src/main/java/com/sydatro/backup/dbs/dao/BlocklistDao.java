package com.sydatro.backup.dbs.dao;

import com.sydatro.backup.dbs.entity.Blocklist;

import java.util.List;

public interface BlocklistDao extends BaseDao<Blocklist> {
    List<Blocklist> getAll();

    /** Deletes every row of one block list. */
    void deleteById(long blocklistId);
}
