package app.ui.game;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * Listener de clique de diálogo, despachado por {@code kind}: volta uma entrada na
 * pilha de fragments da atividade de {@link GameFragment} ou guarda o idioma escolhido.
 */
public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Every other kind stores the clicked choice, so target must then be an IntRef instead of a
     * GameFragment.
     */
    static final int KIND_NAVIGATE_BACK = 0;

    public final int kind;
    public final Object target;

    public FragmentDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case KIND_NAVIGATE_BACK: {
                // getActivity is null once the fragment is detached; the click then does nothing
                // instead of failing.
                FragmentActivity activity = ((GameFragment) target).getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // This pops only one back stack entry, asynchronously, so the screen
                        // changes after this handler returns.
                        fragmentManager.popBackStack();
                    }
                }
                break;
            }
            default:
                ((IntRef) target).element = which;
                break;
        }
    }
}
