package firebase;

import com.google.firebase.firestore.CollectionReference;

import app.firebase.WordPackRepository;
import kotlin.jvm.functions.Function1;

/** Loads a collection with the 60 s timeout of WordPackRepository.addCollectionListener. */
public final class FirestoreLoader {
    private FirestoreLoader() {
    }

    public static void loadCollection(CollectionReference collection, Function1 onSuccess, Function1 onError) {
        WordPackRepository.INSTANCE.addCollectionListener(collection, onSuccess, onError);
    }
}
