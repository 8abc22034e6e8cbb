package app.ui.home;

import android.content.Context;

import app.ui.BaseBottomSheet;

/**
 * The home screen's new-game sheet as its practice button's listener (MainActionListener) names it:
 * NewGameBottomSheet extends it.
 */
public abstract class HomeMenuFragment extends BaseBottomSheet {
    public static final int INITIAL_INDEX = 0;

    /** The sheet's context; the sheet must be attached. */
    public Context a0() {
        return requireContext();
    }
}
