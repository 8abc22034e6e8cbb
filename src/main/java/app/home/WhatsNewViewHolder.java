package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.norvovel.palavrasecreta.R;

import app.callbacks.DebugActionListener;

/**
 * Shows a WhatsNew card with a dismiss button.
 */
public final class WhatsNewViewHolder extends HomeViewHolder {
    /** Read by the dismiss button's listener (DebugActionListener kind 5); no other use. */
    public static final int viewType = 0;

    /**
     * @param itemView The [View] for this view holder.
     */
    public WhatsNewViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the dismiss button is wired, and the listener goes to its click handler, as in
     * AlertViewHolder.
     */
    @Override
    public final void bind(HomeCardListener listener) {
        ((AppCompatImageButton) itemView.findViewById(R.id.itemview_home_whats_new_dismiss))
                .setOnClickListener(new DebugActionListener(5, listener));
    }
}
