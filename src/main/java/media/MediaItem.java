package media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the player's playlist: the video's path, its title and the position (ms) to
 * resume from. The guide pages send it to PlayerActivity in a parcelable list.
 */
public final class MediaItem implements Parcelable {
    public String path;
    public String title;
    public long position;

    public MediaItem() {
    }

    protected MediaItem(Parcel in) {
        path = in.readString();
        title = in.readString();
        position = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(title);
        dest.writeLong(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
