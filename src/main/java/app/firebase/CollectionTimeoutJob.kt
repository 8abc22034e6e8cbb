/*
 * Waits out a deadline in a coroutine, then logs and records a collection-read timeout and reports
 * it as a TimeoutException.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import app.logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import java.util.concurrent.TimeoutException

suspend fun collectionTimeoutJob(timeoutMillis: Long, timedOut: Ref.BooleanRef, onTimeout: (Exception) -> Unit) {
    delay(timeoutMillis)
    Logger.log("firestoreCollectionListenerWithTimeout: TIMEOUT")
    FirebaseAnalytics.getInstance().logEvent("firestoreCollectionListener_TIMEOUT")
    // The flag is set before onTimeout runs, so anything sharing it already sees the timeout.
    timedOut.element = true
    onTimeout(TimeoutException())
}
