package androidx.core.lg.sync

/**
 * State of the cloud sync of the backup: [status] 1 while it runs, 2 when it succeeded, 3 when it
 * failed; [time] is when that state was reached (by default, now).
 */
data class SyncStatus @JvmOverloads constructor(val status: Int = 0, val time: Long = System.currentTimeMillis())
