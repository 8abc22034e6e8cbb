/*
 * Holds the view binding of the highlighted winners row, so RankingAdapter can fill its container,
 * position, points and percentage views without looking them up again.
 */
package app.ui.game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemviewFinalResultPlayerBinding;

/**
 * View holder do(s) vencedor(es) na lista de ranking.
 */
public final class FinalPlayerHolder extends RecyclerView.ViewHolder {
    public final ItemviewFinalResultPlayerBinding binding;

    public FinalPlayerHolder(@NonNull ItemviewFinalResultPlayerBinding binding) {
        super(binding.root);

        this.binding = binding;
    }
}
