/*
 * Holds one logged drink entry and lets it move between Android components as a Parcelable.
 * Equality and hashing cover all nine properties. The parcel format puts a 0/1 presence flag
 * before each nullable Int, so createFromParcel can read the fields back in exactly the order
 * writeToParcel wrote them.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.helper.AppHelper

@Keep
data class WaterRecord(
    var id: Int?,
    var icon: String,
    var name: String,
    var amount: Long,
    var water: Long,
    var waterPercent: Float,
    var time: Long,
    var drinksId: Int?,
    var count: Int = 0
) : Parcelable {
    /**
     * Sets id to null, amount and water to 100, waterPercent to 1.0, time to 0 and drinksId to 1,
     * while count keeps its default of 0.
     */
    constructor() : this(null, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), 100L, 100L, 1.0f, 0L, 1)

    override fun hashCode(): Int {
        // A null id or drinksId hashes as 0, the same as a real 0. That is consistent with equals,
        // since equals still tells null and 0 apart and only equal objects must share a hash.
        var result = id ?: 0
        result = 31 * result + icon.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + water.hashCode()
        result = 31 * result + waterPercent.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (drinksId ?: 0)
        result = 31 * result + count
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaterRecord) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (water != other.water) return false
        // The percent goes through compareTo, so two NaN values count as equal and 0.0f differs
        // from -0.0f, which matches how Float.hashCode treats them.
        return if (waterPercent.compareTo(other.waterPercent) != 0) false else time == other.time && drinksId == other.drinksId && count == other.count
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value; any field added or reordered here must be
        // mirrored in createFromParcel or every later read shifts.
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id!!.toInt())
        }

        parcel.writeString(this.icon)
        parcel.writeString(this.name)
        parcel.writeLong(this.amount)
        parcel.writeLong(this.water)
        parcel.writeFloat(this.waterPercent)
        parcel.writeLong(this.time)
        if (this.drinksId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.drinksId!!.toInt())
        }

        parcel.writeInt(this.count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaterRecord> = object : Parcelable.Creator<WaterRecord> {
            override fun createFromParcel(parcel: Parcel): WaterRecord {
                return WaterRecord(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readFloat(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt())
            }

            override fun newArray(size: Int): Array<WaterRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
