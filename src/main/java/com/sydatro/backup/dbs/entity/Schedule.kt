package com.sydatro.backup.dbs.entity

/**
 * One backup schedule, a row of the Schedule table. Fields are plain Java fields for the DAOs;
 * Kotlin callers use copy(...).
 */
data class Schedule(
    @JvmField var id: Long = 0,
    @JvmField var enabled: Boolean = false,
    @JvmField var name: String = "New Schedule",
    @JvmField var timeHour: Int = 0,
    @JvmField var timeMinute: Int = 0,
    @JvmField var interval: Int = 1,
    @JvmField var timePlaced: Long = System.currentTimeMillis(),
    @JvmField var filter: Int = 0,
    @JvmField var mode: Int = 0,
    @JvmField var launchableFilter: Int = 0,
    @JvmField var updatedFilter: Int = 0,
    @JvmField var latestFilter: Int = 0,
    @JvmField var enabledFilter: Int = 0,
    @JvmField var timeToRun: Long = 0,
    @JvmField var customList: Set<String> = setOf(),
    @JvmField var blockList: Set<String> = setOf()
)
