package na;

import kotlin.jvm.internal.Lambda;

import app.function.TwoArgFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fold step for combining contexts: adds one element to the accumulated context and replaces any
 * element that has the same key.
 */
public final class f_2$a_2$a extends Lambda implements TwoArgFunction {
    public static final f_2$a_2$a r = new f_2$a_2$a();

    public f_2$a_2$a() {
        super(2);
    }

    @Override
    public final Object invoke(Object accumulated, Object added) {
        f_2 acc = (f_2) accumulated;
        f_2.b_2 element = (f_2.b_2) added;
        f_2 result = element;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        // Removing the key first is what lets the added element replace an existing one.
        f_2 removed = acc.m(element.getKey());
        g_2 empty = g_2.r;
        // If nothing remains after the removal, the element alone is the result.
        if (removed != empty) {
            int keyId = e_2.b;
            e_2.a_2 elementKey = e_2.a_2.r;
            // the element stored under e_2's key is kept outermost
            e_2 keyElement = removed.a(elementKey);
            if (keyElement == null) {
                result = new c_2(element, removed);
            } else {
                f_2 rest = removed.m(elementKey);
                if (rest == empty) {
                    result = new c_2(keyElement, result);
                } else {
                    // Example: the accumulated context holds X and an e_2 element D. Adding Y
                    // gives c_2(D, c_2(Y, X)), so D stays outermost.
                    result = new c_2(keyElement, new c_2(element, rest));
                }
            }
        }
        return result;
    }
}
