package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.norvovel.palavrasecreta.R;

/**
 * Shows a general alert card with a dismiss button.
 */
public final class AlertViewHolder extends HomeViewHolder {

    public AlertViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the dismiss button is wired. The listener is handed to its click handler.
     */
    @Override
    public final void bind(HomeCardListener listener) {
        ((AppCompatImageButton) itemView.findViewById(R.id.itemview_home_alert_dismiss))
                .setOnClickListener(new o9.c_2(3, listener));
    }
}
