package na;

import java.io.Serializable;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * The empty context: it holds no elements, folds to the initial value, and combining it returns
 * the other context.
 */
public final class g_2 implements f_2, Serializable {
    /**
     * The single instance. f_2 and the fold step test for emptiness by identity against this
     * field.
     */
    public static final g_2 r = new g_2();

    @Override
    public final <R> R M(R initial, TwoArgFunction<? super R, ? super f_2.b_2, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return initial;
    }

    @Override
    public final f_2 P(f_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        // Every empty context hashes to 0.
        return 0;
    }

    @Override
    public final f_2 m(f_2.c_2<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing any key leaves the empty context unchanged.
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
