/*
 * Carries the group id, name and variant list of an HLS track as a Metadata entry that can pass
 * through a Parcel and be compared by value. The outer entry writes its two strings, then a count,
 * then each HlsVariantInfo as a nested Parcelable. The Parcel constructors read the same fields in
 * the same order, so both sides must change together. The entry exposes no wrapped format or bytes
 * and adds nothing to a MetadataSupport builder.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import g8.Metadata;

import app.task.MetadataSupport;
import app.task.WrappedFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadata implements Metadata.Entry {

    /**
     * Required by the Parcelable contract so a Parcel can rebuild single entries and arrays of
     * them.
     */
    public static final Parcelable.Creator<HlsTrackMetadata> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final HlsTrackMetadata createFromParcel(Parcel parcel) {
            return new HlsTrackMetadata(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final HlsTrackMetadata[] newArray(int size) {
            return new HlsTrackMetadata[size];
        }
    };
    public final String groupId;
    public final String name;
    /**
     * Always an unmodifiable list: both constructors build a new ArrayList before wrapping it, so
     * later changes to the caller's list are not seen.
     */
    public final List<HlsVariantInfo> variants;

    /**
     * One variant's attributes; bandwidth and width are ints, and the four strings may be null.
     */
    public static final class HlsVariantInfo implements Parcelable {
        public static final Parcelable.Creator<HlsVariantInfo> CREATOR = new Parcelable.Creator() {
            @Override // android.os.Parcelable.Creator
            public final HlsVariantInfo createFromParcel(Parcel parcel) {
                return new HlsVariantInfo(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public final HlsVariantInfo[] newArray(int size) {
                return new HlsVariantInfo[size];
            }
        };
        public final String audioGroup;
        public final int bandwidth;
        public final String codecs;
        public final String frameRate;
        public final String resolution;
        public final int width;

        public HlsVariantInfo(int bandwidth, int width, String codecs, String resolution, String frameRate, String audioGroup) {
            this.bandwidth = bandwidth;
            this.width = width;
            this.codecs = codecs;
            this.resolution = resolution;
            this.frameRate = frameRate;
            this.audioGroup = audioGroup;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || HlsVariantInfo.class != obj.getClass()) {
                return false;
            }
            HlsVariantInfo hlsVariantInfo = (HlsVariantInfo) obj;
            // TextUtils.equals treats two null strings as equal, matching the null-as-0 handling
            // in hashCode.
            return this.bandwidth == hlsVariantInfo.bandwidth && this.width == hlsVariantInfo.width && TextUtils.equals(this.codecs, hlsVariantInfo.codecs) && TextUtils.equals(this.resolution, hlsVariantInfo.resolution) && TextUtils.equals(this.frameRate, hlsVariantInfo.frameRate) && TextUtils.equals(this.audioGroup, hlsVariantInfo.audioGroup);
        }

        public final int hashCode() {
            // Uses a 31-multiplier hash that wraps on int overflow; for bandwidth 1, width 2 and
            // all strings null the steps give 1023, 31713, 983103, then 30476193, which is
            // returned.
            int hash = ((this.bandwidth * 31) + this.width) * 31;
            String str = this.codecs;
            int iHashCode = (hash + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.resolution;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.frameRate;
            int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.audioGroup;
            return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.bandwidth);
            parcel.writeInt(this.width);
            parcel.writeString(this.codecs);
            parcel.writeString(this.resolution);
            parcel.writeString(this.frameRate);
            parcel.writeString(this.audioGroup);
        }

        public HlsVariantInfo(Parcel parcel) {
            this.bandwidth = parcel.readInt();
            this.width = parcel.readInt();
            this.codecs = parcel.readString();
            this.resolution = parcel.readString();
            this.frameRate = parcel.readString();
            this.audioGroup = parcel.readString();
        }
    }

    public HlsTrackMetadata(Parcel parcel) {
        this.groupId = parcel.readString();
        this.name = parcel.readString();
        // The count written by writeToParcel decides how many nested variants are read; zero
        // yields an empty list.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            // The class loader of HlsVariantInfo is passed so its CREATOR can be found when
            // unparcelling.
            arrayList.add((HlsVariantInfo) parcel.readParcelable(HlsVariantInfo.class.getClassLoader()));
        }
        this.variants = Collections.unmodifiableList(arrayList);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HlsTrackMetadata.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadata hlsTrackMetadata = (HlsTrackMetadata) obj;
        // List equality compares variants in order using HlsVariantInfo.equals.
        return TextUtils.equals(this.groupId, hlsTrackMetadata.groupId) && TextUtils.equals(this.name, hlsTrackMetadata.name) && this.variants.equals(hlsTrackMetadata.variants);
    }

    @Override // g8.Metadata.Entry
    public final WrappedFormat getWrappedFormat() {
        // Null tells callers that the entry wraps no format and no raw bytes.
        return null;
    }

    @Override // g8.Metadata.Entry
    public final byte[] getWrappedBytes() {
        return null;
    }

    public final int hashCode() {
        String str = this.groupId;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        return this.variants.hashCode() + ((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override // g8.Metadata.Entry
    public final void populateMediaMetadata(MetadataSupport.Builder builder) {
    }

    public final String toString() {
        String str = this.groupId;
        // With groupId "audio" and name "en" this gives "HlsTrackMetadataEntry [audio, en]". A
        // null groupId gives just the prefix, even when name is set. The +21 below is the prefix's
        // length.
        String strConcat = str != null ? " [" + str + ", " + this.name + "]" : "";
        StringBuilder sb = new StringBuilder(strConcat.length() + 21);
        sb.append("HlsTrackMetadataEntry");
        sb.append(strConcat);
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.groupId);
        parcel.writeString(this.name);
        List<HlsVariantInfo> list = this.variants;
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Each variant is written with flags 0 through its own writeToParcel.
            parcel.writeParcelable(list.get(i), 0);
        }
    }

    public HlsTrackMetadata(String groupId, String name, List<HlsVariantInfo> list) {
        this.groupId = groupId;
        this.name = name;
        this.variants = Collections.unmodifiableList(new ArrayList(list));
    }
}
