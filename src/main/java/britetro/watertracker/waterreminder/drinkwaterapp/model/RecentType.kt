/*
 * Stores a recent drink choice (drink id, capacity, cup id), readable both by Gson under the keys
 * "a", "b" and "c" and as a Parcelable. Renaming a property leaves stored JSON readable, but
 * changing a key does not.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 *  用于存储用户选择的最近的饮料类型
 * */
@Keep
data class RecentType(
    // 饮料Id
    @SerializedName("a") val drinksId: Int,
    // 饮品容量
    @SerializedName("b") val capacity: Long,
    // 所选的杯子id
    @SerializedName("c") val cupsId: Int
) : Parcelable {
    /**
     * Reads Int, Long, Int in the same order writeToParcel writes them; the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drinksId)
        parcel.writeLong(capacity)
        parcel.writeInt(cupsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<RecentType> {
        override fun createFromParcel(parcel: Parcel): RecentType {
            return RecentType(parcel)
        }

        override fun newArray(size: Int): Array<RecentType?> {
            return arrayOfNulls(size)
        }
    }
}
