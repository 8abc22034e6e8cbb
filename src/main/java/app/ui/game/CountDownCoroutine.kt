package app.ui.game

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * From 3000 by 1000 it emits 2000, 1000, 0. A step of zero or less never ends.
 */
suspend fun countDown(startValue: Long, decrementValue: Long, flowCollector: FlowCollector<Long>) {
    var count = startValue
    while (count > 0) {
        count -= decrementValue
        flowCollector.emit(count)
        delay(decrementValue)
    }
}

/**
 * The countdown as a flow: from millis by step it emits each value left, ending with 0.
 */
fun countDownFlow(millis: Long, step: Long): Flow<Long> = flow { countDown(millis, step, this) }
