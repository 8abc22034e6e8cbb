/*
 * Binds a switch to the word database's default-pack filter. Each toggle sets includeDefaultPack
 * to the new checked state and refreshes the list.
 */
package app.callbacks;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPackFilterListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Mask 62 is 2+4+8+16+32, so only the first Boolean, defaultPack, is applied and the other
    // five filters keep their values.
    WordDatabaseAdapter.setFilters(activity.getAdapter(), Boolean.valueOf(isChecked), null, null, null, null, null, 62);
  }

  public final WordDatabaseActivity activity;

  public DefaultPackFilterListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

}
