package com.sydatro.backup.data.dbs.repository

import com.sydatro.backup.dbs.ODatabase
import com.sydatro.backup.dbs.entity.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schedule writes for coroutine callers, off the caller's thread.
 */
class ScheduleRepository(private val db: ODatabase) {
    suspend fun update(schedule: Schedule) = withContext(Dispatchers.IO) {
        db.scheduleDao().update(schedule)
    }
}
