/*
 * Holds one achievement record and moves it between Android components as a Parcel. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order. Both sides must change together, because reordering either one shifts every later
 * read.
 */
package britetro.watertracker.waterreminder.drinkwaterapp.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.helper.AppHelper

@Keep
data class Achievement (
    var id: Int?,
    var name: String,
    var title: String,
    var tit_v: String,
    var icon: String,
    var type: String,
    var reach: Boolean = false
) : Parcelable {

    override fun toString(): String {

        // Builds the text by joining label pieces decoded by AppHelper with each field value, then
        // closes it with a parenthesis. The labels are decoded on every call.
        return AppHelper.decodeString("", "") + this.id + AppHelper.decodeString("", "") +this.name +
                AppHelper.decodeString("", "") + this.title + AppHelper.decodeString("", "") + this.tit_v + AppHelper.decodeString("", "") + this.icon  +
                AppHelper.decodeString("", "") + this.type  + AppHelper.decodeString("", "") + this.reach + ")"
    }

    override fun describeContents(): Int { return  0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable id is written as a presence flag followed by the value
        if (this.id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(this.id!!)
        }
        dest.writeString(this.name)
        dest.writeString(this.title)
        dest.writeString(this.tit_v)
        dest.writeString(this.icon)
        dest.writeString(this.type)
        dest.writeInt(if (this.reach) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Achievement> {
        override fun createFromParcel(parcel: Parcel): Achievement {
            // The non-null assertions throw an exception if the parcel holds a null string at that
            // position.
            return Achievement(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Achievement?> {
            return arrayOfNulls(size)
        }
    }
}
