package o;

import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/**
 * Stand-in for CardView's package-private delegate, which the copied card code in AppUtils
 * drives: the card, its background and the shadow padding it sets.
 */
public abstract class a_2 {
    public CardView this$0;
    public Drawable a;

    public void a(int left, int top, int right, int bottom) {
        this$0.setContentPadding(left, top, right, bottom);
    }
}
