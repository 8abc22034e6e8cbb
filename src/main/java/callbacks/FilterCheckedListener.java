package callbacks;

import android.widget.CompoundButton;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;

import app.callbacks.CheckedChangeDispatcher;
import app.callbacks.WordDatabaseAdapter;

/**
 * The word database's easy and medium filters. Kind 0 is the medium one (CheckedChangeDispatcher
 * kind 0); any other kind is the easy one: mask 55 leaves only bit 8 clear, so only includeEasy
 * changes.
 */
public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final WordDatabaseActivity activity;

    public FilterCheckedListener(int kind, WordDatabaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (kind == 0) {
            new CheckedChangeDispatcher(0, activity).onCheckedChanged(compoundButton, isChecked);
            return;
        }
        WordDatabaseAdapter.setFilters(activity.getAdapter(), null, null, null, Boolean.valueOf(isChecked), null, null, 55);
    }
}
