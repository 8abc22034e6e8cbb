package c6;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.home.ContinueBottomSheet;
import app.home.TopCardViewHolder;

/**
 * The home top card's continue button (kind 2, target the TopCardViewHolder): opens the saved-games sheet.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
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
