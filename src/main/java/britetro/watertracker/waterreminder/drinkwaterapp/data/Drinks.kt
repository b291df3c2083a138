/*
 * Describes a drink type and carries its icon, name, waterPercent and defaultPercent floats,
 * active flag and location through a Parcel. writeToParcel and createFromParcel must list the
 * seven values in the same order.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.helper.AppHelper

@Keep
data class Drinks (
    var id: Int?,
    var icon: String,
    var name: String,
    var waterPercent: Float,
    var defaultPercent: Float,
    var active: Boolean = true,
    var location: Int
) : Parcelable {

    /**
     * The defaults are a null id, an icon and name from AppHelper, both percentages at 1.0f,
     * active set to true and a location of -1.
     */
    constructor() : this(null, AppHelper.decodeString("", ""), AppHelper.decodeString("", ""), 1.0f, 1.0f, true, -1)

    override fun toString(): String {

        return AppHelper.decodeString("", "") + this.id + AppHelper.decodeString("", "") +this.icon +
                AppHelper.decodeString("", "") + this.name + AppHelper.decodeString("", "") + this.waterPercent + AppHelper.decodeString("", "") + this.defaultPercent  +
                AppHelper.decodeString("", "") + this.active + AppHelper.decodeString("", "") + this.location +  ")"
    }

    override fun describeContents(): Int { return  0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (this.id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        dest.writeString(this.icon)
        dest.writeString(this.name)
        dest.writeFloat(this.waterPercent)
        dest.writeFloat(this.defaultPercent)
        // active is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (this.active) 1 else 0)
        dest.writeInt(this.location)
    }

    companion object CREATOR : Parcelable.Creator<Drinks> {
        override fun createFromParcel(parcel: Parcel): Drinks {
            // The reads follow the write order exactly: the flag and id, two strings, two floats,
            // the active int, then location. A null string at either string position makes the !!
            // assertion throw.
            return Drinks(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Drinks?> {
            return arrayOfNulls(size)
        }
    }
}
