/*
 * Turns a file descriptor into a video bitmap. h hands the descriptor to a decoder built around
 * VideoThumbnailLoader, which first looks the path up in MediaStore and returns its stored
 * thumbnail. Failing that, it tries its superclass's a method and finally a bundled default image.
 * The decoder exists only when an activity was given, so without one h always returns null.
 */
package app.player;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.torsavia.xplayer.activities.PlayerActivity;

import java.io.IOException;

import app.core.AppContextHolder;

import q3.j;
import u3.f;
import y3.h_2;
import y3.r_2;

import britetro.watertracker.waterreminder.drinkwaterapp.R;

/**
 * Video bitmap decoder that prefers the MediaStore thumbnail and falls back to decoding a frame.
 */
public final class VideoThumbnailDecoder implements o3.e_2<f, Bitmap> {
    /**
     * Null unless the constructor received an activity; h checks for this.
     */
    public h_2 decoder;

    public VideoThumbnailDecoder(long durationUs, PlayerActivity activity, String contentIdentifier) {
        if (activity != null) {
            // The loader keeps the content path and only the activity's application context, not
            // the activity itself.
            VideoThumbnailLoader videoDecoder = new VideoThumbnailLoader(
                    contentIdentifier, activity);
            this.decoder = new h_2(videoDecoder,
                    k3.g_2.d(activity).c, o3.a_2.PREFER_RGB_565, 0);
        }
    }

    public static final class VideoThumbnailLoader extends r_2 {
        public final String path;
        public final Context context;
        public VideoThumbnailLoader(String path, PlayerActivity activity) {
            this.path = path;
            this.context = activity.getApplicationContext();
        }

        @Override
        public final Bitmap a(ParcelFileDescriptor parcelFileDescriptor, r3.a_2 decodeOptions, int outWidth, int outHeight, o3.a_2 bitmapFormat) throws IOException {
            String videoFilePath = this.path;
            Context context = this.context;
            ContentResolver videoContentResolver = context.getContentResolver();
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = { MediaStore.Video.Media._ID };
            Cursor videoCursor = null;
            Long videoId = null;
            try {
                // Matches the _data column against the path with LIKE and takes the _ID of the
                // first row only; a query failure is printed and leaves videoId null, so the
                // thumbnail step is skipped.
                videoCursor = videoContentResolver.query(videoUri, projection, "_data LIKE ?", new String[]{ videoFilePath }, null);
                if (videoCursor != null && videoCursor.moveToFirst()) {
                    int columnIndex = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    videoId = videoCursor.getLong(columnIndex);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Closed in finally so the cursor is released whether or not the lookup threw.
                if (null != videoCursor) {
                    try {
                        videoCursor.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            Bitmap bitmap = null;
            // For an 80x60 target the larger side is 80, below 96, so the micro kind is requested;
            // a 200x96 target gets the mini kind.
            if (null != videoId) {
                // small targets use the micro thumbnail, others the mini thumbnail
                int kind = (Math.max(outWidth, outHeight) < 96)
                        ? MediaStore.Video.Thumbnails.MICRO_KIND
                        : MediaStore.Video.Thumbnails.MINI_KIND;
                Bitmap videoThumbnail = null;
                // OutOfMemoryError is caught as well, so a failed thumbnail load falls through to
                // the next step.
                try {
                    videoThumbnail = MediaStore.Video.Thumbnails.getThumbnail(
                            context.getContentResolver(), videoId, kind, new BitmapFactory.Options());
                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                // A thumbnail counts only if it is present, not recycled, and has nonzero width
                // and height; a rejected one still stays in bitmap.
                boolean nonNullVideoThumbnail = videoThumbnail != null && !videoThumbnail.isRecycled()
                        && videoThumbnail.getWidth() != 0
                        && videoThumbnail.getHeight() != 0;
                bitmap = videoThumbnail;
                if (nonNullVideoThumbnail) {
                    return bitmap;
                }
            }
            Exception exception = null;
            try {
                // If this call throws, bitmap keeps any rejected thumbnail, and the exception is
                // dropped unless bitmap is null.
                bitmap = super.a(parcelFileDescriptor, decodeOptions, outWidth, outHeight, bitmapFormat);
            } catch (Exception ex) {
                exception = ex;
            }
            // Exceptions other than IOException are wrapped, so the method throws only the
            // IOException its signature declares.
            if ((bitmap == null) && (exception != null)) {
                if (exception instanceof IOException) {
                    throw (IOException) exception;
                }
                throw new IOException(exception);
            }
            // A null or recycled result is replaced by the bundled default thumbnail; a
            // non-recycled zero-size thumbnail kept from above is returned as is.
            if ((bitmap == null) || bitmap.isRecycled()) {
                Resources resources = AppContextHolder.appContext.getResources();
                bitmap = BitmapFactory.decodeResource(resources, R.drawable.video_default_thumb);
            }
            return bitmap;
        }
    }

    @Override
    public final j h(int width, int height, Object model) throws IOException {
        final f descriptor = (f) model;
        // Returns null when the model carries no descriptor or no decoder was built; width and
        // height go straight through to the decoder.
        if (null != descriptor.b) {
            h_2 decoder = this.decoder;
            if (null != decoder) {
                ParcelFileDescriptor b = descriptor.b;
                return decoder.a(b, width, height);
            }
        }
        return null;
    }

    @Override
    public final String getId() {
        return "CustomVideoBitmapDecoder";
    }
}
