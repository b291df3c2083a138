package backup

import com.cylalor.kotpref.spinfo.SpInfo

/** Merges the preference data of a backup with the data on this device. */
object SpDataMerger {
    /** Turns stored preference data (JSON) into the merged data to keep (JSON). */
    interface Migration {
        fun migrate(json: String): String
    }

    /** Keeps the value that was updated last; the local one when the stored one is missing or older. */
    @JvmStatic
    fun <T> mergeValues(local: SpInfo<T>, stored: SpInfo<T>?): SpInfo<T> {
        return if (stored != null && stored.updateTime > local.updateTime) stored else local
    }
}
