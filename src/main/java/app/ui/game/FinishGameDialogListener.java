package app.ui.game;

import android.content.DialogInterface;

import com.norvovel.palavrasecreta.ui.game.GameActivity;

/**
 * Encerra a {@link GameActivity} ao clicar no botão do diálogo.
 */
public final class FinishGameDialogListener implements DialogInterface.OnClickListener {

    public final GameActivity activity;

    public FinishGameDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button closes the activity, since the button index in which is never read.
        activity.finish();
    }
}
