package app.ui.game;

import android.content.DialogInterface;

import com.norvovel.palavrasecreta.ui.game.GameActivity;

/**
 * Encerra a {@link GameActivity} ao clicar no botão do diálogo.
 */
public final class FinishActivityDialogListener implements DialogInterface.OnClickListener {

    public final GameActivity activity;

    public FinishActivityDialogListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity whichever button was clicked; the which argument is ignored.
        activity.finish();
    }
}
