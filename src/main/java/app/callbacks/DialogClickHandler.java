package app.callbacks;

import com.google.android.gms.tasks.Task;

import app.firebase.ActivityCallback;
import app.gamesetup.AddPlayerBottomSheet;
import app.util.AppUtils;
import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;
import com.norvovel.palavrasecreta.ui.splash.SplashScreenActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * javaClass must be a WordDatabaseActivity for case 0, an AddPlayerBottomSheet for case 1, and a
 * SplashScreenActivity otherwise. A mismatch throws ClassCastException.
 */
public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
  
  @Override
  public final void onClick(android.content.DialogInterface dialog, int which) {
    switch (dispatchCase) {
      case 0:
      WordDatabaseActivity instance0 = (WordDatabaseActivity) javaClass;
      WordDatabaseActivity instance1 = instance0;
      WordDatabaseActivity this$0 = instance1;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      FirebaseFirestore firestore = FirebaseFirestore.getInstance();
      // The path is built from "debug", "packConfig" and the current language code. The result
      // goes to TempDbSaver.
      Task snapshot = firestore.collection("debug").document("packConfig").collection(AppUtils.getCurrentLanguage(this$0).getCode()).get();
      TempDbSaver tempDbSaver = new TempDbSaver(firestore, this$0);
      snapshot.addOnSuccessListener(new ActivityCallback(tempDbSaver, 1));
        break;
      case 1:
      AddPlayerBottomSheet.dismissWithoutSaving((AddPlayerBottomSheet) javaClass);
        break;
      default:
      SplashScreenActivity instance3 = (SplashScreenActivity) javaClass;
      SplashScreenActivity this$02 = instance3;
      Intrinsics.checkNotNullParameter(this$02, "this$0");
      this$02.openNextScreen();
        break;
    }
  }

  public final int dispatchCase;
  public final Object javaClass;

  public DialogClickHandler(int dispatchCase, Object javaClass) {
    this.dispatchCase = dispatchCase;
    this.javaClass = javaClass;
  }

}
