package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import packs.PacksSeekListener;

public final class MotionHelper extends androidx.constraintlayout.widget.a_2 implements u.d_2.c_2 {
    public boolean flagFromIndexOne;
    public boolean flagFromIndexZero;
    public float progress;
    public View[] childViews;

    protected MotionHelper() {
        super(null);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    public float getProgress() {
        return this.progress;
    }

    /**
     * progress is stored before any view work, so getProgress returns it even when the loops below
     * change nothing.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        if(this.s > 0) {
            final ConstraintLayout cl = (ConstraintLayout)this.getParent();
            // x is reallocated only when it is null or its length differs from s, so repeated
            // progress updates reuse one array.
            if(this.x == null || this.x.length != this.s) {
                this.x = new View[this.s];
            }

            int i;
            for(i = 0; i < this.s; ++i) {
                final int id = this.r[i];
                this.x[i] = cl.r.get(id);
            }

            // childViews refers to the same array as x, not a copy.
            this.childViews = this.x;
            i = 0;
            for (final int count = this.s; i < count; ++i) {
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
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        if(attrs != null) {
            TypedArray a = this.getContext().obtainStyledAttributes(attrs, PacksSeekListener.STYLEABLE_ATTRS);
            int N = a.getIndexCount();

            for(int i = 0; i < N; ++i) {
                int attr = a.getIndex(i);
                // Styleable index 1 sets flagFromIndexOne and index 0 sets flagFromIndexZero. An
                // attribute that is absent keeps the field's current value.
                if (attr == 1) {
                    this.flagFromIndexOne = a.getBoolean(attr, this.flagFromIndexOne);
                } else if (attr == 0) {
                    this.flagFromIndexZero = a.getBoolean(attr, this.flagFromIndexZero);
                }
            }

            // The TypedArray must not be read after recycle, so every value is copied into fields
            // first.
            a.recycle();
        }

    }
}
