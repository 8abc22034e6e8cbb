/*
 * Waits out a deadline in a coroutine, then logs and records a document-read timeout and reports
 * it as a TimeoutException.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import app.logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import java.util.concurrent.TimeoutException

suspend fun documentTimeoutJob(timeoutMillis: Long, timedOut: Ref.BooleanRef, onTimeout: (Exception) -> Unit) {
    // If the coroutine is cancelled during this wait, none of the later steps run.
    delay(timeoutMillis)
    Logger.log("firestoreDocumentListenerWithTimeout: TIMEOUT")
    FirebaseAnalytics.getInstance().logEvent("firestoreDocumentListener_TIMEOUT")
    timedOut.element = true
    onTimeout(TimeoutException())
}
