package com.sydatro.backup.dbs.dao;

import com.sydatro.backup.dbs.entity.Backup;

import java.util.List;

public interface BackupDao extends BaseDao<Backup> {
    /** Every backup row. */
    List<Backup> getAll();

    /** Deletes every backup row. */
    void emptyTable();

    /** Deletes the backup rows of one package. */
    void deleteAllOf(String packageName);

    /** Replaces the backup rows of one package by the given list. */
    default void updateList(String packageName, List<Backup> backups) {
        deleteAllOf(packageName);
        insert(backups.toArray(new Backup[0]));
    }

    /** Replaces every backup row by the given ones. */
    default void updateList(Backup... backups) {
        emptyTable();
        insert(backups);
    }
}
