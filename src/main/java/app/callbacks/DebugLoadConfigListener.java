/*
 * Starts a batch of parallel Firestore reads on click and hands each successful result to a save
 * step from DebugActivity. For each of the two language codes, it reads the debug packConfig
 * collection and the debug config collection. It then reads the wordImporter document once. Only
 * success listeners are attached, so nothing here orders the reads or reports a failure.
 */
package app.callbacks;

import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity.SaveReleaseToDebug;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity.SavePackConfigs;
import com.norvovel.palavrasecreta.ui.debug.DebugActivity.SaveImporterConfig;

import kotlin.collections.ArraysKt;
import app.firebase.DebugResultCallback;
import app.firebase.DebugErrorCallback;
import app.firebase.DebugLoadCallback;

public final class DebugLoadConfigListener implements View.OnClickListener {

    public void onClick(View view) {
        // Taken once, so every save step started by this click receives the same time value.
        long currentTimeMillis = System.currentTimeMillis();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        for (String code : ArraysKt.toList(new String[]{"pt-BR", "en-US"})) {
            firestore.collection("debug").document("packConfig").collection(code).get().addOnSuccessListener(new DebugResultCallback(new SaveReleaseToDebug(firestore, currentTimeMillis, code), 1));
            firestore.collection("debug").document("config").collection(code).get().addOnSuccessListener(new DebugErrorCallback(new SavePackConfigs(firestore, currentTimeMillis, code), 1));
        }
        firestore.collection("wordImporter").document("wordImporter").get().addOnSuccessListener(new DebugLoadCallback(new SaveImporterConfig(firestore, currentTimeMillis), 1));
    }
}
