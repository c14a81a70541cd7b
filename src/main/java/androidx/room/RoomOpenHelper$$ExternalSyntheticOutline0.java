package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs the statements of one migration step, in order.
 */
public final class RoomOpenHelper$$ExternalSyntheticOutline0 {
    public static void m(final SupportSQLiteDatabase db, final String... statements) {
        for (final String sql : statements) {
            db.execSQL(sql);
        }
    }
}
