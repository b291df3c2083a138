/*
 * Describes a cup with an icon, a Long amount and a location index, and moves it through a Parcel
 * field by field. The reads mirror the write order exactly.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.helper.AppHelper

@Keep
data class Cups (
    var id: Int?,
    var icon: String,
    var amount: Long,
    var location: Int
) : Parcelable {

    /**
     * The no-argument constructor gives a cup with a null id, an icon from AppHelper, an amount of
     * 100 and a location of -1.
     */
    constructor() : this(null, AppHelper.decodeString("", ""), 100, -1)

    override fun toString(): String {

        return AppHelper.decodeString("", "") + this.id + AppHelper.decodeString("", "") +this.icon +
                AppHelper.decodeString("", "") + this.amount + AppHelper.decodeString("", "") + this.location +  ")"
    }

    override fun describeContents(): Int { return  0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (this.id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // With id = 7 the parcel starts with 1 and then 7. With a null id it starts with 0
            // alone, and createFromParcel reads the second int only when that flag is non-zero.
            dest.writeInt(this.id!!)
        }
        dest.writeString(this.icon)
        dest.writeLong(this.amount)
        dest.writeInt(this.location)
    }

    companion object CREATOR : Parcelable.Creator<Cups> {
        override fun createFromParcel(parcel: Parcel): Cups {
            return Cups(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Cups?> {
            return arrayOfNulls(size)
        }
    }
}
