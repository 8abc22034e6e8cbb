/*
 * Dispatches a click to one of six unrelated actions, picked by the kind integer fixed at
 * construction, and casts the stored target to the type that action works on. Kind 0 reads a
 * Firestore collection for the current language and passes a successful result to an ImportWords
 * step. Kind 1 asks for confirmation before a migration, and kind 2 classifies the head of the
 * importer queue. Kind 3 marks the current game word correct when a throttle gate allows the
 * click, kind 4 opens a premium sheet, and any other kind dismisses a home card and writes a
 * preference.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import android.view.View;


import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.models.WordStatus;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity.ImportWords;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import com.norvovel.palavrasecreta.ui.debug.WordImporterActivity;

import app.util.AppUtils;
import app.firebase.DualCallback;
import app.firebase.PrefsStore;
import app.ui.game.GameFragment;
import app.ui.game.ThrottleClickGate;
import app.gamesetup.GameSetupSettingsFragment;
import app.home.HomeAdapter;
import app.home.HomeCardListener;
import app.home.PremiumBottomSheet;
import app.ui.MainActivity;
import app.databinding.FragmentGameBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Click handler that picks one of six actions by kind. target must be the type that case casts to,
 * or the click throws ClassCastException.
 */
public final class DebugActionListener implements View.OnClickListener {
    /**
     * Set once in the constructor. Values 0 to 4 select the explicit cases, and every other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action. Its runtime type must fit the cast in whichever branch kind selects.
     */
    public final Object target;

    public void onClick(View view) {
        switch (kind) {
            case 0:
                DebugActivity activity = (DebugActivity) target;
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                // Reads the path debug/packConfig/<language code>. Only a success listener is
                // attached, so a failed query runs no callback from here.
                firestore.collection("debug").document("packConfig").collection(AppUtils.getCurrentLanguage(activity).getCode()).get().addOnSuccessListener(new DualCallback(new ImportWords(firestore, activity), 1));
                return;
            case 1:
                WordDatabaseActivity wordDatabaseActivity = (WordDatabaseActivity) target;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(wordDatabaseActivity);
                dialogBuilder.setMessage("migrate all release to debug");
                // Only the positive button is given the migration listener, with kind 0. The
                // negative button gets NoOpDialogClickListener instead.
                dialogBuilder.setPositiveButton("OK", new MigrateDialogClickListener(0, wordDatabaseActivity));
                NoOpDialogClickListener dismissListener = new NoOpDialogClickListener();
                dialogBuilder.setNegativeButton("CANCELAR", dismissListener);
                dialogBuilder.show();
                return;
            case 2:
                WordImporterActivity wordImporterActivity = (WordImporterActivity) target;
                // CollectionsKt.first throws NoSuchElementException on an empty wordQueue, so this
                // branch needs at least one queued pair. The value 3 is passed as the
                // classification.
                wordImporterActivity.classify((Pair) CollectionsKt.first(wordImporterActivity.wordQueue), 3);
                return;
            case 3:
                GameFragment fragment = (GameFragment) target;
                // The gate's boolean decides whether this click counts. When it is false, the
                // click changes nothing.
                if (((Boolean) new ThrottleClickGate(fragment).invoke()).booleanValue()) {
                    FragmentGameBinding binding = fragment.getBinding();
                    // Playback is limited to frame 20 and later, so the animation's opening frames
                    // are skipped.
                    binding.correctAnimation.setMinFrame(20);
                    FragmentGameBinding binding2 = fragment.getBinding();
                    LottieAnimationView correctAnimation = binding2.correctAnimation;
                    correctAnimation.playAnimation();
                    // The status is recorded before nextWord(false) is called, so it uses
                    // currentIndex as it stood when the click arrived.
                    fragment.wordStatuses.set(fragment.currentIndex, WordStatus.CORRECT);
                    fragment.nextWord(false);
                    fragment.playSound(fragment.correctSoundId);
                    return;
                }
                return;
            case 4:
                GameSetupSettingsFragment gameSetupSettingsFragment = (GameSetupSettingsFragment) target;
                // The cast requires the fragment's context to be a MainActivity. The sheet is
                // shown with a null tag.
                new PremiumBottomSheet().show(((MainActivity) gameSetupSettingsFragment.requireContext()).getSupportFragmentManager(), (String) null);
                return;
            default:
                HomeCardListener homeCardListener = (HomeCardListener) target;
                homeCardListener.removeCard(HomeAdapter.HomeCardType.WHATS_NEW);
                PrefsStore.Prefs.put(15, 45000);
                return;
        }
    }

    /**
     * Both values are stored as given, and nothing checks that target matches kind. A mismatch
     * shows up only on click, as a ClassCastException.
     */
    public DebugActionListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
