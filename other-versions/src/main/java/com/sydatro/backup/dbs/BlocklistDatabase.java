/*
 * Abstract Room database exposing a BlocklistDao, with a companion that lazily builds one shared
 * instance backed by the file blocklist.db.
 */
package com.sydatro.backup.dbs;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.BlocklistDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BlocklistDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);
    public static volatile BlocklistDatabase INSTANCE;

    public abstract BlocklistDao blocklistDao();

    public static final class Companion { public Companion(DefaultConstructorMarker marker) { } public final BlocklistDatabase getInstance(Context context) {
            // Locking on the companion makes the null check and the build one step, so concurrent
            // first calls still yield a single database; later calls return the stored INSTANCE.
            synchronized (this) {
                if (INSTANCE == null) {
                    RoomDatabase.Builder<BlocklistDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), BlocklistDatabase.class, "blocklist.db");
                    builder.c();
                    INSTANCE = (BlocklistDatabase) builder.build();
                }
                BlocklistDatabase blocklistDatabase = INSTANCE;

                return blocklistDatabase;
            }
        }
    }
}
