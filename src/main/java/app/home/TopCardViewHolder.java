/*
 * Binds the home screen's first card. It reads the saved games stored under "SavedGames", logs
 * their count, and sets the continue button's enabled state and fade to match. It then attaches
 * click listeners to the continue, settings and how-to buttons, each given this holder. The list
 * is read again on every bind, so rebinding after games are saved or deleted refreshes the button.
 */
package app.home;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ClickDispatcher;
import app.firebase.PrefsStore;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;

/**
 * The top card of the home screen with the continue, settings and how-to buttons.
 */
public final class TopCardViewHolder extends HomeViewHolder {

    /**
     * @param itemView The view holder's view.
     */
    public TopCardViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Enables the continue button only when there are saved games and sets the button listeners.
     */
    @Override
    public final void bind(HomeCardListener listener) {
        List<Game> storedGames = PrefsStore.Prefs.getList(Game.class, "SavedGames");
        // toMutableList makes a new list. A null result, such as a missing key, becomes an empty
        // list, so hasSavedGames is false.
        List<Game> savedGames = storedGames != null ? CollectionsKt.toMutableList(storedGames) : new ArrayList<>();

        // Timber.d only writes when a logging tree is planted.
        Timber.d("setupRecycler: " + savedGames.size());

        boolean hasSavedGames = !savedGames.isEmpty();

        ((Button) itemView.findViewById(R.id.itemview_home_top_continue_button)).setEnabled(hasSavedGames);
        // With 0 saved games the alpha is 0.3, and with 3 it is 1.0. The alpha only changes the
        // look; the disabled state set above is what blocks clicks.
        float continueAlpha = !hasSavedGames ? 0.3F : 1.0F;
        ((AppCompatTextView) itemView.findViewById(R.id.itemview_home_top_continue_text)).setAlpha(continueAlpha);
        ((AppCompatImageView) itemView.findViewById(R.id.itemview_home_top_continue_icon)).setAlpha(continueAlpha);

        ((Button) itemView.findViewById(R.id.itemview_home_top_continue_button))
                .setOnClickListener(new ContinueClickListener(2, this));

        ((Button) itemView.findViewById(R.id.itemview_home_top_setting_button))
                .setOnClickListener(new SettingsClickListener(5, this));

        ((Button) itemView.findViewById(R.id.itemview_home_top_howto_button))
                .setOnClickListener(new ClickDispatcher(5, this));
    }
}
