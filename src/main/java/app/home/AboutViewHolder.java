package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

import widgets.ClickDispatcher;

/**
 * Shows an about card in which we display the app version and an e-mail button.
 */
public final class AboutViewHolder extends HomeViewHolder {
    /** Read by the mail button's listener (widgets.ClickDispatcher kind 4); no other use. */
    public static final int viewType = 0;

    public AboutViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The version text is a fixed string formatted into home_about_version, so it does not follow
     * the build. The listener is not used here.
     */
    @Override
    public final void bind(HomeCardListener listener) {
        ((AppCompatTextView) itemView.findViewById(R.id.itemview_home_about_version))
                .setText(context.getResources().getString(R.string.home_about_version, "4.5.0"));
        ((AppCompatImageButton) itemView.findViewById(R.id.itemview_home_about_email))
                .setOnClickListener(new ClickDispatcher(4, this));
    }
}
