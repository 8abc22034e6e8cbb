package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.Game;
import com.norvovel.palavrasecreta.models.LanguagesEnum;
import com.norvovel.palavrasecreta.ui.game.GameActivity;

import app.util.AppUtils;

/**
 * Opens a saved game. If the game's language differs from the app's, it asks first.
 */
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
        // Games with no language skip the check and open directly.
        if (game.getGameSettings().getLanguage() != null) {
            LanguagesEnum language = game.getGameSettings().getLanguage();
            Context currentContext = holder.itemView.getContext();
            // On a mismatch the game is not opened. The positive button runs
            // LanguageChangeListener, which stores a new language and restarts the app.
            if (language != AppUtils.getCurrentLanguage(currentContext)) {
                // Not the current language, warn the user.
                r5.b_2 builder = new r5.b_2(holder.itemView.getContext());
                builder.g(R.string.continue_bottomsheet_language_dialog_title);
                builder.d(R.string.continue_bottomsheet_language_dialog_subtitle);
                builder.e(R.string.continue_bottomsheet_language_dialog_negative, null);
                builder.f(R.string.continue_bottomsheet_language_dialog_positive, new LanguageChangeListener(holder));
                builder.c();
                // onDelete.i() runs on both paths: after showing this dialog and after starting
                // the game.
                continueGameAdapter.onDelete.i();
                return;
            }
        }
        Context continueActivity = holder.itemView.getContext();
        Intent intent = new Intent(continueActivity, GameActivity.class);
        // Stored under the key "Game", which must match the key read on the other side.
        intent.putExtra("Game", game);
        a0.a_2.a_3.b(continueActivity, intent, null);
        continueGameAdapter.onDelete.i();
    }
}
