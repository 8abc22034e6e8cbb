/*
 * A ConstraintHelper that stores a progress value and, when progress is set and ids are
 * referenced, resolves those ids into views of the parent ConstraintLayout. init reads two boolean
 * styled attributes into public fields. setProgress casts getParent, so the helper must have a
 * parent, and that parent must be a ConstraintLayout when mCount is above zero.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class MotionHelper extends ConstraintHelper {
    /**
     * Set by init from the styled attribute at index 1; stays false when that attribute is absent.
     */
    public boolean flagFromIndexOne;
    /**
     * Set by init from the styled attribute at index 0; stays false when that attribute is absent.
     */
    public boolean flagFromIndexZero;
    /**
     * Last value passed to setProgress, stored before any view lookup.
     */
    public float progress;
    /**
     * Views for mIds in the same order; an entry is null when getViewById finds no view for its
     * id.
     */
    public View[] childViews;

    protected MotionHelper() {
        super(null);
    }

    public final void a() {
    }

    public final void b() {
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if(this.mCount > 0) {
            final ConstraintLayout cl = (ConstraintLayout)this.getParent();
            // childViews is reallocated only when it is null or its length differs from mCount, so repeated
            // progress updates reuse one array.
            if(this.childViews == null || this.childViews.length != this.mCount) {
                this.childViews = new View[this.mCount];
            }

            int i;
            // Refilled on every call, so views added or replaced since the last update are picked
            // up.
            for(i = 0; i < this.mCount; ++i) {
                final int id = this.mIds[i];
                this.childViews[i] = cl.getViewById(id);
            }

            i = 0;
            for (final int count = this.mCount; i < count; ++i) {
                final View view = this.childViews[i];
            }
        } else {
            final ViewGroup group = (ViewGroup)this.getParent();
            int i = 0;

            for (final int childCount = group.getChildCount(); i < childCount; ++i) {
                final boolean isHelper = group.getChildAt(i) instanceof MotionHelper;
            }
        }
    }

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if(attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.MotionHelper);
            // Only attributes actually present in attrs are iterated, so absent ones keep their
            // field values.
            int N = a.getIndexCount();

            for(int i = 0; i < N; ++i) {
                int attr = a.getIndex(i);
                if (attr == 1) {
                    this.flagFromIndexOne = a.getBoolean(attr, this.flagFromIndexOne);
                } else if (attr == 0) {
                    this.flagFromIndexZero = a.getBoolean(attr, this.flagFromIndexZero);
                }
            }

            // Returns the TypedArray to the framework; it must not be read after this.
            a.recycle();
        }

    }
}
