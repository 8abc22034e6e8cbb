/*
 * Adapts one object to three callback interfaces: it turns a cursor row into its first column as a
 * long, hands JSON reading to JsonParsers.parseJson, and, as a task continuation, maps a finished
 * task to a result or a Firestore exception. The kind field is set once at construction and only
 * then consults it: kind 1 treats the result as a document snapshot, while any other kind treats
 * it as a Void task and turns its failure into a FirebaseFirestoreException.
 */
package firestore.task;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.DocumentSnapshot;

import com.google.firebase.firestore.util.Function;
import com.google.firebase.firestore.util.Util;

import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.StatusRuntimeException;

import java.io.IOException;

public final class FirestoreTaskAdapter implements JsonParsers.JsonReaderParser, Continuation, Function {
    /**
     * Chooses the branch taken in then; apply and readJson ignore it.
     */
    public final int kind;

    public FirestoreTaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override // Function
    public final Object apply(Object row) {
        Cursor cursor = (Cursor) row;
        // Reads column 0 of the row the cursor is currently positioned on, so the caller must have
        // moved it to a row first; the long is boxed to Long on return.
        return cursor.getLong(0);
    }

    @Override // JsonParsers.JsonReaderParser
    public final Object readJson(JsonReader jsonReader) throws IOException {
        return JsonParsers.parseJson(jsonReader);
    }

    @Override // Continuation
    public final Object then(Task task) throws Exception {
        // kind 1 resolves a cached document lookup; any other kind maps task errors
        switch (this.kind) {
            case 1:
                DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                // A missing document that came from cache resolves to null rather than an empty
                // snapshot, while a missing document not from cache fails with code UNAVAILABLE.
                if (!snapshot.exists()) {
                    if (!snapshot.isFromCache()) {
                        throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
                    }
                    snapshot = null;
                }
                return snapshot;
            default:
                if (task.isSuccessful()) {
                    // The cast means a successful result must be null or a Void.
                    return (Void) task.getResult();
                }
                Exception exception = task.getException();
                // Both exception types carry a status, which is converted before the type check
                // below.
                if (exception instanceof StatusException) {
                    Status status = ((StatusException) exception).getStatus();
                    exception = Util.exceptionFromStatus(status);
                } else if (exception instanceof StatusRuntimeException) {
                    Status status = ((StatusRuntimeException) exception).getStatus();
                    exception = Util.exceptionFromStatus(status);
                }
                // Status conversion may already give a FirebaseFirestoreException, which is
                // rethrown unchanged; any other exception is wrapped with code UNKNOWN, keeping
                // its message and the original as cause.
                if (exception instanceof FirebaseFirestoreException) {
                    throw exception;
                }
                throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
        }
    }
}
