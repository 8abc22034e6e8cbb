/*
 * Opens a saved game when its card is tapped, unless the game's stored language differs from the
 * app's current one. In that case a warning dialog is shown instead, and its positive button uses
 * LanguageChangeListener to store a language and restart the app. Either way, the list is then
 * closed through the adapter's onClose callback, which ContinueBottomSheet maps to dismiss().
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.models.LanguagesEnum;
import com.norvovel.palavrasecreta.ui.game.GameActivity;

import app.util.AppUtils;

public final class GameCardClickListener implements View.OnClickListener {
    public final Game game;
    public final ContinueGameViewHolder holder;
    public final ContinueGamesAdapter continueGameAdapter;

    public GameCardClickListener(Game game, ContinueGamesAdapter continueGameAdapter, ContinueGameViewHolder holder) {
        this.game = game;
        this.holder = holder;
        this.continueGameAdapter = continueGameAdapter;
    }

    @Override
    public final void onClick(View view) {
        // A game with no stored language skips the check and opens directly.
        if (game.getGameSettings().getLanguage() != null) {
            LanguagesEnum language = game.getGameSettings().getLanguage();
            Context currentContext = holder.itemView.getContext();
            // Enum constants compare by identity, so != is the same test as equals here.
            if (language != AppUtils.getCurrentLanguage(currentContext)) {
                // Not the current language, warn the user.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(holder.itemView.getContext());
                builder.setTitle(R.string.continue_bottomsheet_language_dialog_title);
                builder.setMessage(R.string.continue_bottomsheet_language_dialog_subtitle);
                builder.setNegativeButton(R.string.continue_bottomsheet_language_dialog_negative, null);
                // LanguageChangeListener gets only the holder, not the game, so accepting restarts
                // the app without opening this game.
                builder.setPositiveButton(R.string.continue_bottomsheet_language_dialog_positive, new LanguageChangeListener(holder));
                builder.show();
                // onClose.invoke() runs on both paths: after showing this dialog and after starting
                // the game.
                continueGameAdapter.onClose.invoke();
                return;
            }
        }
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, GameActivity.class);
        // The whole Game goes in under the "Game" key, so its type has to match a putExtra
        // overload such as Parcelable or Serializable.
        intent.putExtra("Game", game);
        ContextCompat.startActivity(context, intent, null);
        // The list closes after the launch intent has been sent.
        continueGameAdapter.onClose.invoke();
    }
}
