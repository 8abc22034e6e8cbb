/*
 * Keeps the fragment's selectedDifficulties in step with the checked state of one difficulty's
 * button, then asks the fragment to refresh its alerts.
 */
package app.gamesetup;

import android.widget.CompoundButton;

import com.norvovel.palavrasecreta.models.DifficultyEnum;

import kotlin.jvm.internal.Intrinsics;

public final class DifficultyCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GameSetupSettingsFragment fragment;
    public final DifficultyEnum difficulty;

    public DifficultyCheckListener(GameSetupSettingsFragment fragment, DifficultyEnum difficulty) {
        this.fragment = fragment;
        this.difficulty = difficulty;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GameSetupSettingsFragment fragment = this.fragment;
        DifficultyEnum difficulty = this.difficulty;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(difficulty, "$it");
        // A check adds the captured difficulty and an uncheck removes it. updateAlerts runs only
        // after the collection has changed, so the alerts are computed from the new selection.
        if (isChecked) {
            fragment.selectedDifficulties.add(difficulty);
        } else {
            fragment.selectedDifficulties.remove(difficulty);
        }
        fragment.updateAlerts();
    }
}
