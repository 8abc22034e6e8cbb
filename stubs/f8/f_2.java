package f8;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

/** Stand-in for Firestore's DocumentSnapshot under its obfuscated name: built from the store, the path and the stored document (null when missing). */
public class f_2 extends DocumentSnapshot {
    public f_2(FirebaseFirestore firestore, String path, k8.g_2 document, boolean fromCache, boolean hasPendingWrites) {
        super(path, document == null ? null : document.fields, fromCache);
    }
}
