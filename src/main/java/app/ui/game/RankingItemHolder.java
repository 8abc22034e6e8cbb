package app.ui.game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemviewRankingBinding;

/**
 * View holder de um item comum da lista de ranking.
 */
public final class RankingItemHolder extends RecyclerView.ViewHolder {
    public final ItemviewRankingBinding binding;
    public RankingItemHolder(@NonNull ItemviewRankingBinding binding) {
        // The item view is the binding root, so every binding field is a view inside this holder.
        super(binding.root);

        this.binding = binding;
    }

}
