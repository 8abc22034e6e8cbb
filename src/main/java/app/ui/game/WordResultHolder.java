package app.ui.game;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.ItemviewResultBinding;

/**
 * View holder de um item da lista de palavras submetidas.
 */
public final class WordResultHolder extends RecyclerView.ViewHolder {
    public final ItemviewResultBinding binding;

    public WordResultHolder(@NonNull ItemviewResultBinding binding) {
        // The item view is the binding root, so the indicator and word views live inside this
        // holder.
        super(binding.root);

        this.binding = binding;
    }
}
