package app.callbacks;

import android.content.DialogInterface;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.ui.debug.WordDatabaseActivity;

import app.util.AppUtils;

/**
 * OK of the "migrate all release to debug" dialog: reads release/packConfig/<language code> and
 * hands the packs to SaveReleaseToDebug, which writes them under debug.
 */
public final class MigrateDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WordDatabaseActivity activity;

    public MigrateDialogClickListener(int kind, WordDatabaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        firestore.collection("release").document("packConfig").collection(AppUtils.getCurrentLanguage(activity).getCode()).get()
                .addOnSuccessListener(new CallbackWrapper(new SaveReleaseToDebug(firestore, activity), 1));
    }
}
