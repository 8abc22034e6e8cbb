/*
 * Shape drawable that keeps a rectangle to cut out of its drawing. setClipBounds stores the
 * rectangle and redraws only when it changes, and the nested LegacyClipDrawable paints the shape
 * everywhere except inside it.
 */
package widgets;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class ClipBoundsDrawable extends MaterialShapeDrawable {
    public final RectF clipBounds = new RectF();

    public ClipBoundsDrawable(ShapeAppearanceModel model) {
        // A null model falls back to a default ShapeAppearanceModel.
        super(model == null ? new ShapeAppearanceModel() : model);
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        if (left != this.clipBounds.left || top != this.clipBounds.top || right != this.clipBounds.right ||
                bottom != this.clipBounds.bottom) {
            this.clipBounds.set(left, top, right, bottom);
            // Skipping equal bounds avoids a redraw when the same rectangle is set again.
            invalidateSelf();
        }
    }

    public static final class LegacyClipDrawable extends ClipBoundsDrawable {
        @Override
        public final void draw(Canvas canvas) {
            // An empty rectangle, such as the all-zero one from construction, means no cut-out, so
            // the shape is drawn whole.
            if (this.clipBounds.isEmpty()) {
                super.draw(canvas);
                return;
            }

            // save and restore keep this clip from leaking into later drawing on the same canvas.
            canvas.save();
            // From API 26 the clip goes through clipOutRect. Below that, clipRect with DIFFERENCE
            // excludes the bounds area from drawing.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(this.clipBounds);
            } else {
                canvas.clipRect(this.clipBounds, Region.Op.DIFFERENCE);
            }

            super.draw(canvas);
            canvas.restore();
        }

        public LegacyClipDrawable(ShapeAppearanceModel clipDrawableState) {
            super(clipDrawableState);
        }
    }
}
