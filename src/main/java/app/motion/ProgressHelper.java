/*
 * Constraint layout helper that holds a progress value and two flags read from XML attributes.
 * setProgress resolves the referenced ids stored in a into views of the parent ConstraintLayout.
 * It caches them in o and childViews. When there are none, it walks the parent's children instead.
 * j reads the useFirst and useSecond booleans from AppLinks.helperAttrs. a() and b() have empty
 * bodies.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import tts.AppLinks;

public final class ProgressHelper extends androidx.constraintlayout.widget.a_2 implements y.d_2.c_2 {
    public float progress;
    public View[] childViews;
    public boolean useFirst;
    public boolean useSecond;

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    protected ProgressHelper() {
        super(null);
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // The count b is how many entries of a are resolved below.
        int layoutWidgetsCount = this.b;
        int i = 0;
        if (layoutWidgetsCount > 0) {
            // With b greater than zero the parent must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout constrainParent = (ConstraintLayout) getParent();
            // resolve the referenced ids into views of the parent layout
            View[] views = this.o;
            // The view array is rebuilt only when its length differs from b. For example, two
            // calls with b = 3 reuse the same three-slot array.
            if (views == null || views.length != this.b) {
                this.o = new View[this.b];
            }
            for (int j = 0; j < this.b; ++j) {
                int id = a[j];
                this.o[j] = constrainParent.a.get(id);
            }
            this.childViews = this.o;

            for (; i < this.b; ++i) {
                View childView = this.childViews[i];
            }
        } else {
            // With no referenced ids the parent only needs to be a ViewGroup.
            ViewGroup root = (ViewGroup) getParent();
            int childCount = root.getChildCount();

            for (; i < childCount; ++i) {
                boolean isHelper = root.getChildAt(i) instanceof ProgressHelper;
            }
        }
    }

    @Override
    public final void j(AttributeSet attrs) {
        super.j(attrs);
        // Without attributes both flags keep their false defaults.
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, AppLinks.helperAttrs);
            int n = array.getIndexCount();

            for (int i = 0; i < n; ++i) {
                int attr = array.getIndex(i);
                // getIndex yields a position within AppLinks.helperAttrs: position 1 sets useFirst
                // and position 0 sets useSecond, each falling back to its current value.
                if (attr == 1) {
                    this.useFirst = array.getBoolean(attr, this.useFirst);
                } else if (attr == 0) {
                    this.useSecond = array.getBoolean(attr, this.useSecond);
                }
            }

            // The TypedArray must be recycled once reading is done, and must not be used after
            // this.
            array.recycle();
        }
    }
}
