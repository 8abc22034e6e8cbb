package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The home top card's continue button (kind 2, target the TopCardViewHolder): opens the saved-games sheet.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContinueClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TopCardViewHolder holder = (TopCardViewHolder) this.target;
        // The card's context is the hosting activity, so the sheet goes on its fragment manager.
        new ContinueBottomSheet().show(((FragmentActivity) holder.itemView.getContext()).getSupportFragmentManager(), null);
    }
}
