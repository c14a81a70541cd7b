/*
 * Abstract Room database whose generated subclass supplies the AppExtrasDao; INSTANCE is a
 * volatile static slot for one shared database, and Companion holds nothing.
 */
package com.sydatro.backup.dbs;

import androidx.room.RoomDatabase;

import dao.AppExtrasDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppExtrasDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    public static volatile AppExtrasDatabase INSTANCE;

    public abstract AppExtrasDao appExtrasDao();

    public static final class Companion { public Companion(DefaultConstructorMarker marker) { }

    }
}
