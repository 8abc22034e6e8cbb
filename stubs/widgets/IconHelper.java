package widgets;

import android.view.View;

/**
 * Stand-in for Material's end-icon helper: a button is long-clickable only with a listener.
 */
public final class IconHelper {

    public static void applyLongClickListener(View button, View.OnLongClickListener listener) {
        button.setOnLongClickListener(listener);
        button.setLongClickable(listener != null);
    }
}
