package com.sydatro.backup.dbs;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sydatro.backup.dbs.dao.AppInfoDao_Impl;
import com.sydatro.backup.dbs.dao.BackupDao;
import com.sydatro.backup.dbs.dao.BlocklistDao;
import com.sydatro.backup.dbs.dao.ScheduleDao;

/**
 * The app's one database: backups, app info, special info, app extras, block lists and schedules.
 */
public abstract class ODatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "main.db";
    private static ODatabase instance;
    private static Context instanceContext;

    public abstract BackupDao backupDao();

    public abstract ScheduleDao scheduleDao();

    public abstract AppInfoDao_Impl appInfoDao();

    public abstract BlocklistDao blocklistDao();

    public static synchronized ODatabase getInstance(Context context) {
        // One database per application; a new application (process) opens its own.
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = Room.databaseBuilder(instanceContext, ODatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
