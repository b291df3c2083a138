/*
 * Works out the size a video view should take from the parent's measure specs, the video's pixel
 * size, its rotation, its sample aspect ratio (sarNum/sarDen) and a scaleMode. The caller sets
 * these fields, calls measure, then reads measuredWidth and measuredHeight. A rotation of 90 or
 * 270 swaps the two specs first, so the sizes are worked out with width and height exchanged. Mode
 * 3 passes the specs through; otherwise, once the video size is known, the spec modes choose
 * between aspect fitting, exact sizing and clamping.
 */
package app.video.ui;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoMeasurer {
    /**
     * Modes 0, 4 and 5 fit inside the spec, 1 fills it, 3 passes the specs through, and any other
     * value fits without going past the video's own size.
     */
    public int scaleMode = 0;
    public int measuredWidth;
    public int measuredHeight;
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    /**
     * Sample aspect ratio as numerator and denominator; either being zero or less means square
     * pixels.
     */
    public int sarNum;
    public int sarDen;

    public VideoMeasurer(View view) {
        new WeakReference<>(view);
    }


    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int finalWidth;
        int finalHeight;

        int targetWidth = widthMeasureSpec;
        int targetHeight = heightMeasureSpec;

        if (this.rotation == 90 || this.rotation == 270) {
            int temp = targetWidth;
            targetWidth = targetHeight;
            targetHeight = temp;
        }

        // Fallback sizes for an unknown video size: getDefaultSize gives the spec size for AT_MOST
        // and EXACTLY, and the video size for UNSPECIFIED.
        int videoWidth = View.getDefaultSize(this.videoWidth, targetWidth);
        int videoHeight = View.getDefaultSize(this.videoHeight, targetHeight);
        if (this.scaleMode == 3) {
            // the (possibly swapped) measure specs are used as they are
            finalWidth = targetWidth;
            finalHeight = targetHeight;
        } else if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(targetWidth);
            int widthSpecSize = View.MeasureSpec.getSize(targetWidth);
            int heightSpecMode = View.MeasureSpec.getMode(targetHeight);
            int heightSpecSize = View.MeasureSpec.getSize(targetHeight);
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST; with both sides bounded, the box can be
            // shaped to any aspect ratio.
            if (widthSpecMode == Integer.MIN_VALUE && heightSpecMode == Integer.MIN_VALUE) {
                float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
                float displayAspectRatio;
                switch (this.scaleMode) {
                    case 4:
                        boolean isVertical = this.rotation == 90 || this.rotation == 270;
                        // Mode 4 forces 16:9, or 9:16 when rotated; mode 5 below forces 4:3, or
                        // 3:4 when rotated.
                        displayAspectRatio = isVertical ? 0.5625f : 1.7777778f;
                        break;
                    case 5:
                        boolean isVertical2 = this.rotation == 90 || this.rotation == 270;
                        if (isVertical2) {
                            displayAspectRatio = 0.75f;
                        } else {
                            displayAspectRatio = 1.3333334f;
                        }
                        break;
                    default:
                        float videoAspectRatio = (float) this.videoWidth / (float) this.videoHeight;
                        // The pixel ratio is scaled by the sample ratio; for example 720x576 with
                        // SAR 16/15 gives 1.25 x 16 / 15 ≈ 1.333.
                        displayAspectRatio = (this.sarNum <= 0 || this.sarDen <= 0) ? videoAspectRatio : (videoAspectRatio * this.sarNum) / this.sarDen;
                        break;
                }
                // True when the video is wider in shape than the box the spec sizes describe.
                boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                switch (this.scaleMode) {
                    case 0:
                    case 4:
                    case 5:
                        // Fit example: a 1080x1920 box (ratio 0.5625) with a 16:9 video is wider,
                        // so width stays 1080 and height becomes 1080 / 1.7778 = 607.
                        if (shouldBeWider) {
                            heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                            break;
                        } else {
                            widthSpecSize = (int) (displayAspectRatio * heightSpecSize);
                            break;
                        }
                    case 1:
                        // Fill keeps the full other side and overflows this one; for a 16:9 video
                        // in a 1080x1920 box, height stays 1920 and width becomes 1920 x 1.7778 =
                        // 3413.
                        if (shouldBeWider) {
                            widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                            break;
                        } else {
                            heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                            break;
                        }
                    default:
                        // Fits like mode 0 but never scales up: a 640x360 video in a 1080x1920 box
                        // stays 640 wide with height 640 / 1.7778 = 360.
                        if (shouldBeWider) {
                            widthSpecSize = Math.min(this.videoWidth, widthSpecSize);
                            heightSpecSize = (int) (widthSpecSize / displayAspectRatio);
                            break;
                        } else {
                            heightSpecSize = Math.min(this.videoHeight, heightSpecSize);
                            widthSpecSize = (int) (heightSpecSize * displayAspectRatio);
                            break;
                        }
                }
                finalWidth = widthSpecSize;
                finalHeight = heightSpecSize;
            } else if (widthSpecMode == 1073741824 && heightSpecMode == 1073741824) {
                if (this.videoWidth * heightSpecSize < this.videoHeight * widthSpecSize) {
                    widthSpecSize = (heightSpecSize * this.videoWidth) / this.videoHeight;
                } else if (this.videoWidth * heightSpecSize > this.videoHeight * widthSpecSize) {
                    heightSpecSize = (widthSpecSize * this.videoHeight) / this.videoWidth;
                }
                finalWidth = widthSpecSize;
                finalHeight = heightSpecSize;
            } else if (widthSpecMode == 1073741824) {
                // Width exact: height follows the video's aspect and is capped at the spec size
                // only when the height mode is AT_MOST.
                int height = (widthSpecSize * this.videoHeight) / this.videoWidth;
                finalWidth = widthSpecSize;
                finalHeight = (heightSpecMode != Integer.MIN_VALUE || height <= heightSpecSize) ? height : heightSpecSize;
            } else if (heightSpecMode == 1073741824) {
                // Height exact: the mirror case, with width capped only under an AT_MOST width
                // spec.
                int width = (heightSpecSize * this.videoWidth) / this.videoHeight;
                finalWidth = (widthSpecMode != Integer.MIN_VALUE || width <= widthSpecSize) ? width : widthSpecSize;
                finalHeight = heightSpecSize;
            } else {
                // Neither side exact: start from the video size and shrink in proportion past each
                // AT_MOST bound, height first and then width.
                int width2 = this.videoWidth;
                int height2 = this.videoHeight;
                if (heightSpecMode == Integer.MIN_VALUE && height2 > heightSpecSize) {
                    width2 = (heightSpecSize * this.videoWidth) / this.videoHeight;
                    height2 = heightSpecSize;
                }
                if (widthSpecMode == Integer.MIN_VALUE && width2 > widthSpecSize) {
                    height2 = (widthSpecSize * this.videoHeight) / this.videoWidth;
                    width2 = widthSpecSize;
                }
                finalWidth = width2;
                finalHeight = height2;
            }
        } else {
            // With no video size yet, the getDefaultSize values from above are used.
            finalWidth = videoWidth;
            finalHeight = videoHeight;
        }
        this.measuredWidth = finalWidth;
        this.measuredHeight = finalHeight;
    }
}
