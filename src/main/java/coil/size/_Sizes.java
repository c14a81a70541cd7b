package coil.size;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The cursor column lookup the DAOs call: Room's own.
 */
public final class _Sizes {
    public static int getColumnIndexOrThrow(final Cursor cursor, final String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
