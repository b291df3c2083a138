/*
 * Rebuilds a PayloadItem from a Parcel by reading tagged fields until the position reaches the
 * bound returned by b_2.x, then hands that bound to b_2.m. Field 1 is an int, field 3 a
 * SectionItem, and field 2 is a byte range copied into its own Parcel. Missing fields stay 0 or
 * null.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import sa.b_2;

public final class PayloadItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Parcel parcel2 = null;
        SectionItem sectionItem = null;
        int i = 0;
        int readHeader = b_2.x(parcel);
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        b_2.w(readInt, parcel);
                    } else {
                        sectionItem = b_2.g(parcel, readInt, SectionItem.CREATOR);
                    }
                } else {
                    // Copy the embedded parcel bytes into a separate parcel
                    int readSize = b_2.v(readInt, parcel);
                    int dataPosition = parcel.dataPosition();
                    // A zero size leaves the payload null and moves nothing. Otherwise, with
                    // position 40 and size 24, appendFrom copies bytes 40 to 63 into the new
                    // Parcel. The position is then set to 64, so the next header is read after the
                    // copied bytes rather than inside them.
                    if (readSize != 0) {
                        Parcel obtain = Parcel.obtain();
                        obtain.appendFrom(parcel, dataPosition, readSize);
                        parcel.setDataPosition(dataPosition + readSize);
                        parcel2 = obtain;
                    } else {
                        parcel2 = null;
                    }
                }
            } else {
                i = b_2.r(readInt, parcel);
            }
        }
        b_2.m(readHeader, parcel);
        return new PayloadItem(i, parcel2, sectionItem);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PayloadItem[i];
    }
}
