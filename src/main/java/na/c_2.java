package na;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two contexts joined: element is the outermost entry, left everything added before it.
 */
public final class c_2 implements f_2 {
    public final f_2.b_2 element;
    public final f_2 left;

    public c_2(f_2.b_2 element, f_2 left) {
        Intrinsics.checkNotNullParameter(element, "element");
        Intrinsics.checkNotNullParameter(left, "left");
        this.element = element;
        this.left = left;
    }

    @Override
    public final <R> R M(R initial, TwoArgFunction<? super R, ? super f_2.b_2, ? extends R> operation) {
        return operation.invoke(left.M(initial, operation), element);
    }

    @Override
    public final f_2 P(f_2 context) {
        return f_2.a_2.a(this, context);
    }

    @Override
    public final <E extends f_2.b_2> E a(f_2.c_2<E> key) {
        E found = element.a(key);
        return found != null ? found : left.a(key);
    }

    @Override
    public final f_2 m(f_2.c_2<?> key) {
        if (element.a(key) != null) {
            return left;
        }
        f_2 newLeft = left.m(key);
        if (newLeft == left) {
            return this;
        }
        return newLeft == g_2.r ? element : new na.c_2(element, newLeft);
    }
}
