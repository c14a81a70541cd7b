package androidx.work;

import androidx.room.migration.AutoMigrationSpec;

/**
 * The auto-migration spec of ODatabase's 5->6 and 6->7 steps; it adds nothing to them.
 */
public final class SystemClock implements AutoMigrationSpec {
    public final int classId;

    public SystemClock(final int classId) {
        this.classId = classId;
    }
}
