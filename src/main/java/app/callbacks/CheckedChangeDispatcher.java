package app.callbacks;

import android.app.Activity;
import app.firebase.PrefsStore;
import app.home.SettingsBottomSheet;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * target must be a WordDatabaseActivity for case 0 and a SettingsBottomSheet for any other value.
 * A mismatch throws ClassCastException.
 */
public final class CheckedChangeDispatcher implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    switch (dispatchCase) {
      case 0:
      WordDatabaseActivity database = (WordDatabaseActivity) target;
      Intrinsics.checkNotNullParameter(database, "this$0");
      // Mask 47 clears only bit 16, so only includeMedium changes.
      WordDatabaseAdapter.setFilters(database.getAdapter(), null, null, null, null, Boolean.valueOf(isChecked), null, 47);
        break;
      default:
      SettingsBottomSheet settingsSheet = (SettingsBottomSheet) target;
      Intrinsics.checkNotNullParameter(settingsSheet, "this$0");
      PrefsStore.Prefs.put(11, isChecked);
      // When getActivity() returns null nothing is recreated, but the preference is still written.
      Activity activity = settingsSheet.getActivity();
      if (activity != null) {
        activity.recreate();
      }

    }
  }


  public final int dispatchCase;
  public final Object target;

  public CheckedChangeDispatcher(int dispatchCase, Object target) {
    this.dispatchCase = dispatchCase;
    this.target = target;
  }

}
