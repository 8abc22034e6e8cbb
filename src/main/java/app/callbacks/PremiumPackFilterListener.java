/*
 * Binds a switch to the word database's premium-pack filter. Each toggle sets includePremiumPack
 * to the checked state and refreshes the list.
 */
package app.callbacks;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPackFilterListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Mask 61 is 1+4+8+16+32, so only the second argument, premiumPack, is applied.
    WordDatabaseAdapter.setFilters(activity.getAdapter(), null, Boolean.valueOf(isChecked), null, null, null, null, 61);
  }

  public final WordDatabaseActivity activity;

  public PremiumPackFilterListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

}
