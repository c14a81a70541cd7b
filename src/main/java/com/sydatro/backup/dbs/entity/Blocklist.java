package com.sydatro.backup.dbs.entity;

/**
 * One blocked package of one block list. The global block list has blocklistId GLOBAL_ID.
 */
public class Blocklist {
    public static final long GLOBAL_ID = 0L;

    public long id;
    public String packageName;
    public long blocklistId;

    public Blocklist(long id) {
        this.id = id;
    }
}
