/*
 * Sends a dialog button click to one of three actions chosen by dispatchCase, and ignores which
 * button was pressed. Case 0 loads the debug pack configuration for the current language from
 * Firestore and hands the result to a TempDbSaver. Case 1 dismisses the add-player sheet without
 * saving. Any other value makes the splash screen open its next screen.
 */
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
 * target must be a WordDatabaseActivity for case 0, an AddPlayerBottomSheet for case 1, and a
 * SplashScreenActivity otherwise. A mismatch throws ClassCastException.
 */
public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
  
  @Override
  public final void onClick(android.content.DialogInterface dialog, int which) {
    switch (dispatchCase) {
      case 0:
      WordDatabaseActivity database = (WordDatabaseActivity) target;
      Intrinsics.checkNotNullParameter(database, "this$0");
      FirebaseFirestore firestore = FirebaseFirestore.getInstance();
      // The query path is debug/packConfig/<language code>. The get runs asynchronously, so
      // nothing is saved before the success listener below fires.
      Task query = firestore.collection("debug").document("packConfig").collection(AppUtils.getCurrentLanguage(database).getCode()).get();
      TempDbSaver tempDbSaver = new TempDbSaver(firestore, database);
      // The snapshot reaches tempDbSaver through an ActivityCallback built with selector 1.
      query.addOnSuccessListener(new ActivityCallback(tempDbSaver, 1));
        break;
      case 1:
      AddPlayerBottomSheet.dismissWithoutSaving((AddPlayerBottomSheet) target);
        break;
      default:
      SplashScreenActivity splash = (SplashScreenActivity) target;
      Intrinsics.checkNotNullParameter(splash, "this$0");
      splash.openNextScreen();
        break;
    }
  }

  /**
   * Picks the branch in onClick, and with it the type that target must have.
   */
  public final int dispatchCase;
  public final Object target;

  public DialogClickHandler(int dispatchCase, Object target) {
    this.dispatchCase = dispatchCase;
    this.target = target;
  }

}
