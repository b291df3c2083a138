/*
 * An image view that, when fixedHeight is zero or more, sizes itself to that height and to a width
 * scaled from the image's aspect ratio. The size is computed when an image is set through
 * setImageBitmap or setImageDrawable. onMeasure then keeps those measured values, so a new
 * fixedHeight only takes effect the next time an image is set.
 */
package renbezo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class FixedHeightImageView extends BaseImageView {
    public int fixedHeight = -1;

    public FixedHeightImageView(Context context) {
        super(context, 0);
        // The default height is 20 dp converted to pixels for this context.
        fixedHeight = DensityHelper.dpToPx(context, 20);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // With a fixed height, the parent's specs are ignored and the dimensions from the last
        // image set are reported again.
        if (fixedHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    /**
     * Only stores the value; it does not remeasure or request a layout.
     */
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        int width;
        int scaledHeight = -1;
        // Content height is fixedHeight minus the vertical padding, clamped at 0. Example:
        // fixedHeight 60 with 8 px top and 8 px bottom gives 44.
        if (fixedHeight >= 0) {
            int paddingTop = getPaddingTop() + getPaddingBottom();
            scaledHeight = fixedHeight - paddingTop;
            if (scaledHeight < 0) {
                scaledHeight = 0;
            }
        }

        if (scaledHeight >= 0) {
            int intrinsicHeight = 0;

            if (bitmap != null) {
                width = bitmap.getWidth();
                intrinsicHeight = bitmap.getHeight();
            } else {
                width = 0;
            }

            float aspectRatio = 0.0F;
            // A null bitmap or a zero height gives ratio 0, so the measured width is just the
            // horizontal padding.
            if (intrinsicHeight > 0) {
                aspectRatio = width / (float) intrinsicHeight;
            } else {
                aspectRatio = 0.0F;
            }

            // Example: a 200x100 bitmap with content height 44 gives ratio 2.0 and width 88. The
            // measured size is then 88 plus left and right padding, by 60.
            int newWidth = (int) (scaledHeight * aspectRatio);
            setMeasuredDimension(getPaddingRight() + getPaddingLeft() + newWidth, fixedHeight);
        }
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        int scaledHeight = -1;
        if (fixedHeight >= 0) {
            int paddingTop = getPaddingTop() + getPaddingBottom();
            scaledHeight = fixedHeight - paddingTop;
            if (scaledHeight < 0) {
                scaledHeight = 0;
            }
        }

        if (scaledHeight >= 0) {
            int intrinsicWidth = 0;
            int intrinsicHeight = 0;

            // A drawable with no intrinsic size reports -1, so its height fails the positive check
            // below and the ratio stays 0.
            if (drawable != null) {
                intrinsicWidth = drawable.getIntrinsicWidth();
                intrinsicHeight = drawable.getIntrinsicHeight();
            }

            float aspectRatio = 0.0F;
            if (intrinsicHeight > 0) {
                aspectRatio = intrinsicWidth / (float) intrinsicHeight;
            } else {
                aspectRatio = 0.0F;
            }

            int newWidth = (int) (scaledHeight * aspectRatio);
            setMeasuredDimension(getPaddingRight() + (newWidth + getPaddingLeft()), fixedHeight);
        }
        super.setImageDrawable(drawable);
    }
}
