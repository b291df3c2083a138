/*
 * Pairs a time string with a selected flag and an optional id, and carries them through a Parcel
 * in this order: the id flag, the id, the time, then selected.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.helper.AppHelper

@Keep
data class FixedTime (
    var id: Int?,
    var time: String,
    var selected: Boolean = false
) : Parcelable {

    override fun toString(): String {

        return AppHelper.decodeString("", "") + this.id + AppHelper.decodeString("", "") +this.time +
                AppHelper.decodeString("", "") + this.selected + ")"
    }

    override fun describeContents(): Int { return  0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (this.id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        dest.writeString(this.time)
        // selected is written as 1 or 0 and read back as true for any non-zero int, so a selected
        // entry comes back as true.
        dest.writeInt(if (this.selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FixedTime> {
        override fun createFromParcel(parcel: Parcel): FixedTime {
            return FixedTime(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FixedTime?> {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
