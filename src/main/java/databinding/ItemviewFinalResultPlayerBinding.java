/*
 * Holds the root, the winner holder and four text views of one final-result row. getRoot returns
 * the same FrameLayout given to the constructor.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of itemview_final_result_player.xml, written by hand where the build would
 * generate it. The holder receives one itemview_final_result_player_inner view per winner.
 */
public final class ItemviewFinalResultPlayerBinding implements ViewBinding {
    public final FrameLayout root;
    public final FlexboxLayout holder;
    public final AppCompatTextView percentage;
    public final AppCompatTextView pointText;
    public final AppCompatTextView pointValue;
    public final AppCompatTextView position;

    /**
     * There is no lookup or null check here, so the caller must pass views already found in the
     * inflated layout, in this parameter order.
     */
    public ItemviewFinalResultPlayerBinding(FrameLayout root, FlexboxLayout holder, AppCompatTextView percentage,
            AppCompatTextView pointText, AppCompatTextView pointValue, AppCompatTextView position) {
        this.root = root;
        this.holder = holder;
        this.percentage = percentage;
        this.pointText = pointText;
        this.pointValue = pointValue;
        this.position = position;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
