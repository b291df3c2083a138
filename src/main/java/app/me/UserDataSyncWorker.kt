package app.me

import app.helper.AppHelper
import app.sync.CloudSyncManager
import app.task.TaskRunnable
import britetro.watertracker.waterreminder.drinkwaterapp.data.CupsRepository
import britetro.watertracker.waterreminder.drinkwaterapp.data.DataRepository
import britetro.watertracker.waterreminder.drinkwaterapp.data.DrinksRepository
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecordRepository
import britetro.watertracker.waterreminder.drinkwaterapp.model.AppSpData
import britetro.watertracker.waterreminder.drinkwaterapp.model.BackupData
import com.google.gson.Gson

/**
 * The Me tab's cloud sync of the backup, made by name: CloudSyncManager's sync, with the merge of the
 * downloaded backup and this device's data through the app's backup code.
 */
class UserDataSyncWorker : CloudSyncManager(AppHelper.getAppContext()) {

    /**
     * Merges the downloaded backup (BackupData JSON; "" when the bucket holds none) with this device's
     * data and gives the merged backup to upload: the later of each preference value (AppHelper's
     * merge) and the entries of both, each once, which the restore task writes to this device.
     */
    override fun mergeData(data: String): String? {
        val gson = Gson()
        val backup: BackupData? = gson.fromJson(data, BackupData::class.java)
        val preferences = AppHelper.INSTANCE.migrate(backup?.appSpData ?: "")
        val records = WaterRecordRepository.Companion
        val cups = CupsRepository.Companion
        val drinks = DrinksRepository.Companion
        val achievementsAndTimes = DataRepository.Companion
        val merged = BackupData(
            both(records.getInstance(context).waterRecordDao.getRecordsBetween(0L, Long.MAX_VALUE, true), backup?.waterRecordList),
            both(cups.getInstance(context).cupsDao().all, backup?.cupsList),
            both(drinks.getInstance(context).drinksDao.all, backup?.drinkTypeList),
            both(achievementsAndTimes.getInstance(context).dataDao().all, backup?.achievementList),
            both(achievementsAndTimes.getInstance(context).statsDao().all, backup?.fixedTimeList),
            preferences
        )
        TaskRunnable(12, merged, context).run()
        val stored = gson.fromJson(preferences, AppSpData::class.java)
        AppSpData().apply {
            acReachGoalTime = stored.acReachGoalTime
            acGoalKeeperNum = stored.acGoalKeeperNum
        }
        return gson.toJson(merged)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> both(local: List<*>, backup: List<T>?): List<T> = ((local as List<T>) + backup.orEmpty()).distinct()
}
