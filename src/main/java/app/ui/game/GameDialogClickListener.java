package app.ui.game;

import android.content.DialogInterface;

import com.norvovel.palavrasecreta.ui.game.GameActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Listener de clique de diálogo, despachado por {@code kind}: prepara as palavras
 * da {@link GameActivity} ou guarda o tema escolhido.
 */
public final class GameDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Every other kind stores the clicked choice, so target must be a GameActivity for this kind
     * and an IntRef otherwise.
     */
    static final int KIND_SETUP_NEW_ROUND = 0;

    public final int kind;
    public final Object target;

    public GameDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case KIND_SETUP_NEW_ROUND:
                ((GameActivity) target).setupGameWords();
                break;
            default:
                ((IntRef) target).element = which;
                break;
        }
    }
}
