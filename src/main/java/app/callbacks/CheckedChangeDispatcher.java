package app.callbacks;

import android.app.Activity;
import app.firebase.PrefsStore;
import app.home.SettingsBottomSheet;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * binding must be a WordDatabaseActivity for case 0 and a SettingsBottomSheet for any other value.
 * A mismatch throws ClassCastException.
 */
public final class CheckedChangeDispatcher implements android.widget.CompoundButton.OnCheckedChangeListener {
  
  @Override
  public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
    switch (dispatchCase) {
      case 0:
      Object binding0 = binding;
      WordDatabaseActivity instance0 = (WordDatabaseActivity) binding0;
      WordDatabaseActivity this$0 = instance0;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Mask 47 clears only bit 16, so only includeMedium changes.
      WordDatabaseAdapter.setFilters(this$0.getAdapter(), null, null, null, null, Boolean.valueOf(isChecked), null, 47);
        break;
      default:
      Object binding2 = binding;
      SettingsBottomSheet instance2 = (SettingsBottomSheet) binding2;
      SettingsBottomSheet this2 = instance2;
      Intrinsics.checkNotNullParameter(this2, "this$0");
      PrefsStore.Prefs.put(11, isChecked);
      // When p() returns null nothing is recreated, but the preference is still written.
      Activity activity = this2.getActivity();
      if (activity != null) {
        activity.recreate();
      }

    }
  }


  public final int dispatchCase;
  public final Object binding;

  public CheckedChangeDispatcher(int dispatchCase, Object binding) {
    this.dispatchCase = dispatchCase;
    this.binding = binding;
  }

}
