package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.norvovel.palavrasecreta.R;

import app.callbacks.MainActionListener;

/**
 * Shows a general alert card with a dismiss button.
 */
public final class AlertViewHolder extends HomeViewHolder {
    /** Read by the dismiss button's listener (MainActionListener kind 3); no other use. */
    public static final int viewType = 0;

    public AlertViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the dismiss button is wired. The listener is handed to its click handler.
     */
    @Override
    public final void bind(HomeCardListener listener) {
        ((AppCompatImageButton) itemView.findViewById(R.id.itemview_home_alert_dismiss))
                .setOnClickListener(new MainActionListener(3, listener));
    }
}
