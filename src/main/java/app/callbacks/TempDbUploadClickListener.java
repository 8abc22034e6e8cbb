/*
 * Reacts to any dialog button, since which is ignored, by starting an asynchronous Firestore read
 * for the activity's current language.
 */
package app.callbacks;

import com.google.android.gms.tasks.Task;
import app.util.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same steps as DialogClickHandler case 0, but the path starts with "tempDB" and the result goes
 * to SavePacksToDebug through CallbackWrapper.
 */
public final class TempDbUploadClickListener implements android.content.DialogInterface.OnClickListener {
  
  @Override public final void onClick(android.content.DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
    // get() only starts the read, so onClick returns before any data arrives.
    Task query = firestore.collection("tempDB").document("packConfig").collection(AppUtils.getCurrentLanguage(activity).getCode()).get();
    // The saver gets the same Firestore instance and the activity, and receives the result later.
    SavePacksToDebug savePacksToDebug = new SavePacksToDebug(firestore, activity);
    // Case 0 makes CallbackWrapper null-check savePacksToDebug before invoking it with the read
    // result.
    query.addOnSuccessListener(new CallbackWrapper(savePacksToDebug, 0));
  }

  public TempDbUploadClickListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

  public final WordDatabaseActivity activity;
}
