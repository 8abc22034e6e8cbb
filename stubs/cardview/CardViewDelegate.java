package cardview;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for CardView's package-private delegate, which the copied card code in AppUtils
 * drives: the card, its background and the shadow padding it sets.
 */
public abstract class CardViewDelegate {
    public CardView cardView;
    public Drawable cardBackground;

    public void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setContentPadding(left, top, right, bottom);
    }
}
