/*
 * Dispatches a click to one of five actions chosen by kind, casting target to the type each action
 * needs. Kind 0 and the default both open GameSetupActivity with a GameType ordinal as the
 * "GameType" extra: ALL from the debug screen and PRACTICE from the new-game sheet. Kind 1 rotates
 * the importer's word queue. Kind 2 starts a game round by resetting the index, showing the first
 * word, enabling controls, starting the timer and rebinding the play/pause button. Kind 3
 * dismisses the home alert card and stores a flag.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.norvovel.palavrasecreta.R;
import com.norvovel.palavrasecreta.models.GameType;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;
import com.norvovel.palavrasecreta.ui.gamesetup.GameSetupActivity;

import java.util.List;

import app.ui.game.GameFragment;
import app.home.HomeAdapter;
import app.home.HomeCardListener;
import app.home.NewGameBottomSheet;
import app.firebase.PrefsStore;
import androidx.core.widget.ImageViewCompat;
import app.databinding.FragmentGameBinding;

/**
 * Click handler that picks one of five actions by kind. target must match the type each case casts to.
 */
public final class MainActionListener implements View.OnClickListener {
    /**
     * Set in the constructor. Values 0 to 3 pick the explicit cases, and any other value falls
     * through to the practice launch.
     */
    public final int kind;
    public final Object target;

    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                DebugActivity activity = (DebugActivity) this.target;
                GameType gameType = GameType.ALL;
                Intent intent = new Intent(activity, GameSetupActivity.class);
                // The enum travels as its ordinal, so the receiver must decode it against the same
                // GameType order. Reordering the enum would change what a stored ordinal means.
                intent.putExtra("GameType", gameType.ordinal());
                ContextCompat.startActivity(activity, intent, null);
                return;
            case 1:
                WordImporterActivity importerActivity = (WordImporterActivity) this.target;
                // With zero or one pair there is nothing to rotate, so the click does nothing.
                if (importerActivity.wordQueue.size() > 1) {
                    // The head pair moves to the tail. For a queue [a, b, c], the result is [b, c,
                    // a].
                    Pair first = (Pair) CollectionsKt.first(importerActivity.wordQueue);
                    importerActivity.wordQueue.remove(0);
                    importerActivity.wordQueue.add(first);
                    // Suggestions are refreshed because a different pair is now at the head.
                    importerActivity.updateSuggestions();
                    return;
                }
                return;
            case 2:
                GameFragment fragment = (GameFragment) this.target;
                Window window;
                Activity host = fragment.getActivity();
                // The screen stays on for the round. This is skipped when no activity or window is
                // returned.
                if (!(host == null || (window = host.getWindow()) == null)) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // The round restarts at the first word. The indicators are redrawn for index 0
                // before the word text is set.
                fragment.currentIndex = 0;
                fragment.updateIndicators();
                FragmentGameBinding binding = fragment.getBinding();
                // getWords() must hold at least one word, or get(0) throws
                // IndexOutOfBoundsException.
                binding.wordText.setText((CharSequence) ((List) fragment.getWords()).get(fragment.currentIndex));
                FragmentGameBinding binding2 = fragment.getBinding();
                View wordTextView = binding2.wordText;
                // The word replaces the intro text.
                wordTextView.setVisibility(View.VISIBLE);
                FragmentGameBinding binding3 = fragment.getBinding();
                View introTextView = binding3.wordIntroText;
                introTextView.setVisibility(View.GONE);
                fragment.setControlsEnabled(true);
                // The 1000L factor makes the product a long, so a time limit of 60 becomes 60000
                // without int overflow.
                fragment.startTimer(fragment.getTimeLimit() * 1000L);
                FragmentGameBinding binding4 = fragment.getBinding();
                // While the round runs, the button shows a pause icon tinted with the background
                // color, and the play animation is hidden.
                binding4.pauseIcon.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_pause_24));
                FragmentGameBinding binding5 = fragment.getBinding();
                View playAnimationView = binding5.timerPlayAnimation;
                playAnimationView.setVisibility(View.GONE);
                FragmentGameBinding binding6 = fragment.getBinding();
                ImageViewCompat.setImageTintList(binding6.pauseIcon, ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), R.color.background)));
                FragmentGameBinding binding7 = fragment.getBinding();
                // setOnClickListener replaces whatever listener the button had, so clicks during
                // the round go to ViewClickListener with kind 1.
                binding7.playPauseButton.setOnClickListener(new ViewClickListener(1, fragment));
                fragment.playSound(fragment.startSoundId);
                return;
            case 3:
                HomeCardListener homeCardListener = (HomeCardListener) this.target;
                homeCardListener.removeCard(HomeAdapter.HomeCardType.ALERT);
                PrefsStore.Prefs.put(16, Boolean.TRUE);
                return;
            default:
                NewGameBottomSheet newGameSheet = (NewGameBottomSheet) this.target;
                // Both requireContext calls throw IllegalStateException if the sheet is no longer
                // attached when clicked.
                Context context = newGameSheet.requireContext();
                Context setupContext = newGameSheet.requireContext();
                GameType practice = GameType.PRACTICE;
                Intent practiceIntent = new Intent(setupContext, GameSetupActivity.class);
                practiceIntent.putExtra("GameType", practice.ordinal());
                ContextCompat.startActivity(context, practiceIntent, null);
                return;
        }
    }

    /**
     * Nothing checks that target matches kind. A mismatch surfaces as a ClassCastException on
     * click.
     */
    public MainActionListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
