package app.firebase;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Writes enum constants as their lowercase toString() value and reads them back by that value.
 */
public final class EnumTypeAdapterFactory implements a9.a0_2 {

    @Override
    public final <T> a9.z_2<T> a(a9.i_2 gson, g9.a_2<T> typeToken) {
        Class<? super T> rawType = typeToken.a;
        // Non-enum types get no adapter (null).
        if (!rawType.isEnum()) {
            return null;
        }

        Map<String, Object> lowercaseToConstant = new HashMap<>();
        for (Object constant : rawType.getEnumConstants()) {
            // Locale.US keeps the keys independent of the device locale. If two constants share a
            // lowercase toString, the later one wins.
            lowercaseToConstant.put(constant.toString().toLowerCase(Locale.US), constant);
        }

        return new a9.z_2<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public final T a(h9.a_2 reader) {
                // When the peeked token kind is 9, it is consumed and null is returned without
                // reading a string.
                if (reader.i0() == 9) {
                    reader.e0();
                    return null;
                }
                // Matching is exact against the lowercase keys, so unknown or uppercase input
                // yields null rather than an exception.
                return (T) lowercaseToConstant.get(reader.g0());
            }

            @Override
            public final void b(h9.b_2 out, T value) {
                if (value == null)
                    out.K();
                else
                    out.Q(value.toString().toLowerCase(Locale.US));
            }
        };
    }
}
