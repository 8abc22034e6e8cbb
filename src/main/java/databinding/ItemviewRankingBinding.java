/*
 * Holds the root, divider, image and six text views of one ranking row. The public constructor
 * stores the views it is given without lookup or null checks, and getRoot returns that same
 * ConstraintLayout.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of itemview_ranking.xml, written by hand where the build would generate it.
 */
public final class ItemviewRankingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final ShapeableImageView image;
    public final AppCompatTextView imageText;
    public final AppCompatTextView pointText;
    public final AppCompatTextView pointValue;
    public final AppCompatTextView position;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Seven parameters share the type AppCompatTextView, so swapping two of them still compiles
     * but wires text to the wrong view. The order is imageText, pointText, pointValue, position,
     * subtitle, title.
     */
    public ItemviewRankingBinding(ConstraintLayout root, View divider, ShapeableImageView image,
            AppCompatTextView imageText, AppCompatTextView pointText, AppCompatTextView pointValue,
            AppCompatTextView position, AppCompatTextView subtitle, AppCompatTextView title) {
        this.root = root;
        this.divider = divider;
        this.image = image;
        this.imageText = imageText;
        this.pointText = pointText;
        this.pointValue = pointValue;
        this.position = position;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
