package na;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for a single element whose key is fixed at construction. Lookup and removal match only that
 * key.
 */
public abstract class a_2 implements f_2.b_2 {
    public final f_2.c_2<?> r;

    public a_2(f_2.c_2<?> key) {
        this.r = key;
    }

    @Override
    public final <R> R M(R initial, TwoArgFunction<? super R, ? super f_2.b_2, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public final f_2 P(f_2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Delegates to f_2.a_2.a, so on a key match the added context's element replaces this one.
        return f_2.a_2.a(this, context);
    }

    @Override
    public <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        return f_2.b_2.a_2.b(this, key);
    }

    @Override
    public final f_2.c_2<?> getKey() {
        return r;
    }

    @Override
    public f_2 m(f_2.c_2<?> key) {
        return f_2.b_2.a_2.c(this, key);
    }
}
