/*
 * Updates only the word database adapter's temp-pack filter when its toggle changes, after which
 * the adapter refreshes its list.
 */
package app.callbacks;

import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TempPackFilterListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // Mask 59 is 63 minus 4, leaving only bit 4 clear, so only includeTempPack is applied.
    WordDatabaseAdapter.setFilters(activity.getAdapter(), null, null, Boolean.valueOf(isChecked), null, null, null, 59);
  }

  public final WordDatabaseActivity activity;

  public TempPackFilterListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

}
