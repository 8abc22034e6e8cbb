package app.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;

/**
 * Shows an about card in which we display the app version and an e-mail button.
 */
public final class AboutViewHolder extends HomeViewHolder {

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
                .setOnClickListener(new j6.j_2(4, this));
    }
}
