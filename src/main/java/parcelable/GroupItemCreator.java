/*
 * Rebuilds a GroupItem from a Parcel by reading tagged fields until the parcel position reaches
 * the bound returned by b_2.x. It then passes that bound to b_2.m. Fields that never appear keep
 * their defaults of 0 and null.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import sa.b_2;

public final class GroupItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        ArrayList arrayList = null;
        int i = 0;
        int readHeader = b_2.x(parcel);
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the field, so an int 0x00180002 casts to
            // char 2 and selects the string. Id 1 is the int, 2 the string and 3 the ChildItem
            // list; any other id goes to b_2.w and the loop goes on.
            char c = (char) readInt;
            if (c == 1) {
                i = b_2.r(readInt, parcel);
            } else if (c == 2) {
                str = b_2.h(readInt, parcel);
            } else if (c != 3) {
                b_2.w(readInt, parcel);
            } else {
                arrayList = b_2.l(parcel, readInt, ChildItem.CREATOR);
            }
        }
        b_2.m(readHeader, parcel);
        return new GroupItem(i, str, arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GroupItem[i];
    }
}
