package app.handlers;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity;

/**
 * Positive button of the ads-pack dialog (kind 1, from SettingsClickListener): the setup screen
 * hosting the fragment shows the rewarded video.
 */
public final class FragmentClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickHandler(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((GameSetupActivity) this.fragment.requireActivity()).showRewardedVideo();
    }
}
