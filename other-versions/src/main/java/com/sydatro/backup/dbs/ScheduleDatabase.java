/*
 * Abstract Room database exposing a ScheduleDao; its companion builds and caches one shared
 * instance over the file schedules.db.
 */
package com.sydatro.backup.dbs;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.ScheduleDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScheduleDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    public static volatile ScheduleDatabase INSTANCE;

    public abstract ScheduleDao scheduleDao();

    public static final class Companion { public Companion(DefaultConstructorMarker marker) { } public final ScheduleDatabase getInstance(Context context) {
            // Synchronizing on the companion lets only one caller build; the first call creates
            // the database from the application context, and every later call returns the same
            // INSTANCE.
            synchronized (this) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<ScheduleDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), ScheduleDatabase.class, "schedules.db");
                    builder.c();
                    INSTANCE = (ScheduleDatabase) builder.build();
                }
                ScheduleDatabase scheduleDatabase = INSTANCE;

                return scheduleDatabase;
            }
        }
    }
}
