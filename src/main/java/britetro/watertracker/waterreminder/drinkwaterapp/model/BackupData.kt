/*
 * Bundles every list that goes into a backup, plus a string of app preference data, into one
 * Serializable object. equals and hashCode both walk the same six properties in the same order.
 * Two backups therefore match only when each list matches element by element under its element
 * type's own equals.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.model

import androidx.annotation.Keep
import britetro.watertracker.waterreminder.drinkwaterapp.data.Achievement
import britetro.watertracker.waterreminder.drinkwaterapp.data.Cups
import britetro.watertracker.waterreminder.drinkwaterapp.data.Drinks
import britetro.watertracker.waterreminder.drinkwaterapp.data.FixedTime
import britetro.watertracker.waterreminder.drinkwaterapp.data.WaterRecord
import java.io.Serializable

/**
 *  备份数据
 * */
@Keep
data class BackupData(
    var waterRecordList: List<WaterRecord>,
    var cupsList: List<Cups>,
    var drinkTypeList: List<Drinks>,
    var achievementList: List<Achievement>,
    var fixedTimeList: List<FixedTime>,
    var appSpData: String = ""
) : Serializable {
    override fun hashCode(): Int {
        var result = waterRecordList.hashCode()
        result = 31 * result + cupsList.hashCode()
        result = 31 * result + drinkTypeList.hashCode()
        result = 31 * result + achievementList.hashCode()
        result = 31 * result + fixedTimeList.hashCode()
        result = 31 * result + appSpData.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackupData) return false
        // List equality is ordered, so the same records stored in a different order make two
        // backups unequal.
        if (this.waterRecordList != other.waterRecordList) return false
        if (this.cupsList != other.cupsList) return false
        if (this.drinkTypeList != other.drinkTypeList) return false
        if (this.achievementList != other.achievementList) return false
        if (this.fixedTimeList != other.fixedTimeList) return false
        if (this.appSpData != other.appSpData) return false
        return true
    }
}
