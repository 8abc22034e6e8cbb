package app.callbacks2;

import app.tasks.CompleteCallback;
import app.util.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import ua.Intrinsics;

/**
 * Same steps as DialogClickHandler case 0, but the path starts with "tempDB" and the result goes
 * to SavePacksToDebug through CompleteCallback.
 */
public final class TempDbUploadClickListener implements android.content.DialogInterface.OnClickListener {
  
  @Override public final void onClick(android.content.DialogInterface dialog, int which) {
    WordDatabaseActivity instance0 = activity;
    WordDatabaseActivity this$0 = instance0;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    FirebaseFirestore firestore = FirebaseFirestore.c();
    e5.x_2 snapshot = firestore.a("tempDB").e("packConfig").a(AppUtils.getCurrentLanguage(this$0).getCode()).a();
    SavePacksToDebug savePacksToDebug = new SavePacksToDebug(firestore, this$0);
    snapshot.p(new CompleteCallback(savePacksToDebug));
  }

  public TempDbUploadClickListener(final WordDatabaseActivity activity) {
    this.activity = activity;
  }

  public final WordDatabaseActivity activity;
}
