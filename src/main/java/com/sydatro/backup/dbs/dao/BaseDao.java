package com.sydatro.backup.dbs.dao;

/**
 * What every DAO of ODatabase does: insert rows of its entity.
 */
public interface BaseDao<T> {
    void insert(T... items);
}
