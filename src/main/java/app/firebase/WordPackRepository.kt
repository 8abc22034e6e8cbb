/*
 * Runs one-shot Firestore reads, each raced against a 60-second timeout coroutine on the main
 * dispatcher. The coroutine's scope and a shared BooleanRef flag go to the success and failure
 * handlers. fetchWordPacks queries the current language's pack collection by document id. It turns
 * each document's words map into Word objects and hands the whole WordPack list to onComplete, and
 * any parsing failure goes to onError instead.
 */
package app.firebase

import android.content.Context
import app.util.AppUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Filter
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.norvovel.palavrasecreta.models.PackConfig
import com.norvovel.palavrasecreta.models.Word
import com.norvovel.palavrasecreta.models.WordPack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WordPackRepository {

    fun addCollectionListener(
        collection: CollectionReference,
        onSuccess: (QuerySnapshot) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Shared by the timeout coroutine, which sets it to true, and the two result handlers.
        val timedOut = Ref.BooleanRef()
        // A fresh scope for each call, handed to the handlers along with the flag.
        val timeoutScope = CoroutineScope(Dispatchers.Main)
        timeoutScope.launch {
            // 60_000 ms is 60 seconds; at expiry onError receives a TimeoutException.
            collectionTimeoutJob(60_000L, timedOut, onError)
        }
        // The success listener runs on the main thread, as does the Dispatchers.Main coroutine, so
        // the flag is not written and read concurrently there.
        collection.get()
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                ActivityCallback(SuccessTimeoutHandler(timeoutScope, timedOut, onSuccess), 0)
            )
            .addOnFailureListener(TimeoutErrorHandler(timeoutScope, timedOut, onError))
    }

    @JvmStatic
    fun fetchWordPacks(
        context: Context,
        packConfigs: List<PackConfig>,
        onComplete: (List<WordPack>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val collectionRef = FirebaseFirestore.getInstance().collection("release")
            .document("packConfig")
            .collection(AppUtils.getCurrentLanguage(context).code)
        val packIds = packConfigs.map {
            // PACK_ADS is looked up as the PACK_PREMIUM document: [PACK_ADS, X] becomes
            // [PACK_PREMIUM, X].
            if (it.id == "PACK_ADS") "PACK_PREMIUM" else it.id
        }
        // Matches on the document id itself, not on a stored field.
        val documentId = FieldPath.documentId()
        val packIdsInFilter = Filter.inArray(documentId, packIds)
        val query = collectionRef.where(packIdsInFilter)
        val onSuccessHandler = fun(snapshot: QuerySnapshot) {
            try {
                val wordPacks = snapshot.map { document ->
                    val words = HashMap<String, Word>()
                    // words must be a map of maps keyed by word key; a missing id, word or
                    // difficulty throws and reaches onError.
                    for ((key, value) in document.data["words"] as HashMap<String, HashMap<String, Any>>) {
                        words[key] = Word(
                            value["id"]!! as String,
                            value["word"]!! as String,
                            (value["difficulty"] as Long?)!!.toInt()
                        )
                    }
                    WordPack(
                        document.id,
                        document.data["name"].toString(),
                        words
                    )
                }
                // Called once with every pack; one bad document discards the whole list.
                onComplete(wordPacks)
            } catch (exception: Exception) {
                onError(exception)
            }
        }
        // The same handler goes to both the timeout coroutine and the failure listener.
        val onErrorHandler = fun(exception: Exception) {
            onError(exception)
        }
        val timedOut = Ref.BooleanRef()
        val timeoutScope = CoroutineScope(Dispatchers.Main)
        timeoutScope.launch {
            queryTimeoutJob(60_000L, timedOut, onErrorHandler)
        }
        query.get()
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, ActivityCallback(SnapshotTimeoutHandler(timeoutScope, timedOut, onSuccessHandler), 0))
            .addOnFailureListener(TimeoutErrorHandler(timeoutScope, timedOut, onErrorHandler))
    }
}
