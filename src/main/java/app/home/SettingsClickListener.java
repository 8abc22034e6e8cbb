package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The home top card's settings button (kind 5, target the TopCardViewHolder): opens the settings sheet.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TopCardViewHolder holder = (TopCardViewHolder) this.target;
        // The card's context is the hosting activity, so the sheet goes on its fragment manager.
        new SettingsBottomSheet().show(((FragmentActivity) holder.itemView.getContext()).getSupportFragmentManager(), null);
    }
}
