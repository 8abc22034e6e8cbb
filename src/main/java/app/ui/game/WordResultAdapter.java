/*
 * Shows each submitted word of a round in a RecyclerView row, with an indicator image for its
 * status. onCreateViewHolder inflates the result row and looks up its indicator and word views,
 * failing with an exception that names the first one missing. onBindViewHolder sets the word text
 * and maps the word's WordStatus to one of three drawables.
 */
package app.ui.game;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.WordResult;
import com.norvovel.palavrasecreta.models.WordStatus;

import java.util.ArrayList;
import java.util.List;

import common.ItemviewResultBinding;
import kotlin.NoWhenBranchMatchedException;

/**
 * Adapter que lista as palavras submetidas em uma rodada com o respectivo
 * indicador de status (correta/errada/vazia).
 */
public final class WordResultAdapter extends RecyclerView.Adapter {
    @NonNull
    public final List<WordResult> results;

    public WordResultAdapter(Context context, @NonNull List<WordResult> results) {
        // Stored as given, without copying; the count and every bind read from it directly.
        this.results = results;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_result, parent,false);
        // missingId is set before each lookup, so the exception names whichever of the two views
        // was not found first.
        int missingId = R.id.itemview_result_indicator;
        AppCompatImageView indicator = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.itemview_result_indicator);
        if (indicator != null) {
            missingId = R.id.itemview_result_word;
            AppCompatTextView word = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemview_result_word);
            if (word != null) {
                // The root must be a LinearLayoutCompat for the binding cast to succeed.
                return new WordResultHolder(new ItemviewResultBinding((LinearLayoutCompat) view, indicator, word));
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only WordResultHolder rows.
        WordResultHolder itemHolder = (WordResultHolder)holder;
        WordResult wordResult = results.get(position);

        itemHolder.binding.word.setText(wordResult.getWord());

        int drawableId;
        WordStatus wordStatus = wordResult.getWordStatus();
        // Switching on a null status throws NullPointerException before any case runs; the default
        // branch is reached only by a status other than the three handled here.
        switch(wordStatus) {
            case EMPTY:
                drawableId = R.drawable.indicator_idle_dark;
                break;
            case CORRECT:
                drawableId = R.drawable.indicator_correct;
                break;
            case WRONG:
                drawableId = R.drawable.indicator_wrong;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The drawable is resolved through the row's context, so it follows that context's theme.
        itemHolder.binding.indicator.setImageDrawable(ContextCompat.getDrawable(itemHolder.itemView.getContext(), drawableId));
    }
}
