package app.function;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Function;

public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {
   /**
    * invoke takes a FlowCollector and two Objects and returns Object, whatever P1 to P3 and R are.
    */
   Object invoke(FlowCollector first, Object second, Object third);
}
