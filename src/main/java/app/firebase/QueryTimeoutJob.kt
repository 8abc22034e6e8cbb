/*
 * Waits out a deadline in a coroutine, then logs and records a query timeout and reports it as a
 * TimeoutException.
 */
package app.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import app.logging.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import java.util.concurrent.TimeoutException

suspend fun queryTimeoutJob(timeoutMillis: Long, timedOut: Ref.BooleanRef, onTimeout: (Exception) -> Unit) {
    delay(timeoutMillis)
    Logger.log("firestoreQueryListenerWithTimeout: TIMEOUT")
    FirebaseAnalytics.getInstance().logEvent("firestoreQueryListener_TIMEOUT")
    // The flag is set before onTimeout runs, so anything sharing it already sees the timeout.
    timedOut.element = true
    onTimeout(TimeoutException())
}
