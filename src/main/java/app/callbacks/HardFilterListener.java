/*
 * Binds a switch to the word database's hard-difficulty filter. Each toggle sets includeHard to
 * the checked state and refreshes the list.
 */
package app.callbacks;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HardFilterListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Mask 31 is 1+2+4+8+16, so every argument except hard, the sixth, is ignored.
    WordDatabaseAdapter.setFilters(activity.getAdapter(), null, null, null, null, null, Boolean.valueOf(isChecked), 31);
  }

  public final WordDatabaseActivity activity;

  public HardFilterListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

}
