/*
 * Keeps the fragment's selectedPacks in step with the checked state of one pack's button, then
 * refreshes the fragment's alerts.
 */
package app.gamesetup;

import android.widget.CompoundButton;

import com.norvovel.palavrasecreta.models.PackConfig;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class PackCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GameSetupSettingsFragment fragment;
    public final PackConfig packConfig;

    public PackCheckListener(PackConfig packConfig, GameSetupSettingsFragment fragment) {
        this.fragment = fragment;
        this.packConfig = packConfig;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GameSetupSettingsFragment fragment = this.fragment;
        PackConfig packConfig = this.packConfig;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(packConfig, "$packConfig");
        if (isChecked) {
            fragment.selectedPacks.add(packConfig);
        } else {
            // Removal matches by pack id rather than by object, so every entry carrying this id is
            // dropped, even a different PackConfig instance. Matches are first gathered in a
            // separate list so that selectedPacks is not changed while it is being iterated, which
            // throws ConcurrentModificationException for standard Java collections.
            Collection matchingPacks = new ArrayList();
            for (Object element : fragment.selectedPacks) {
                if (Intrinsics.areEqual(((PackConfig) element).getId(), packConfig.getId())) {
                    matchingPacks.add(element);
                }
            }
            for (Object matchingPack : matchingPacks) {
                fragment.selectedPacks.remove(matchingPack);
            }
        }
        fragment.updateAlerts();
    }
}
