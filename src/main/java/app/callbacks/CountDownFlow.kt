package app.callbacks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits a tick right away and then again after every delayTime milliseconds.
suspend fun countDownFlow(
    delayTime: Long,
    flowCollector: FlowCollector<String>,
) {
    flowCollector.emit("opa")
    // Never returns by itself; it stops only when the collector's coroutine is cancelled.
    while (true) {
        delay(delayTime)
        flowCollector.emit("opa")
    }
}
