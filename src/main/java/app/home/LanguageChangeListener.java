/*
 * Handles acceptance of the language-mismatch dialog by storing a number under preference key 12
 * and restarting the app. The number depends on the current language: PORTUGUESE stores 2 and
 * ENGLISH stores 1.
 */
package app.home;

import android.content.Context;
import android.content.DialogInterface;

import com.norvovel.palavrasecreta.models.LanguagesEnum;

import app.firebase.PrefsStore;
import app.util.AppUtils;

import kotlin.NoWhenBranchMatchedException;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
    public final ContinueGameViewHolder holder;

    public LanguageChangeListener(ContinueGameViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = holder.itemView.getContext();
        LanguagesEnum currentLanguage = AppUtils.getCurrentLanguage(context);
        // 1 stays as the value for ENGLISH, whose case only breaks.
        int idioma = 1;
        // Any other language throws NoWhenBranchMatchedException, and a null language throws
        // NullPointerException, before anything is stored.
        switch (currentLanguage) {
            case PORTUGUESE:
                idioma = 2;
                break;
            case ENGLISH:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        PrefsStore.Prefs.put(12, idioma);
        // The preference write is issued before the restart is requested.
        AppUtils.restartApp(holder.itemView.getContext());
    }
}
