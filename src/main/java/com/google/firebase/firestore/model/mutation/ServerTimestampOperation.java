package app.mutation;

import i9.m1_2;
import i9.w;

import z8.s_2;

/**
 * Resolver whose local value is a map marking a pending server timestamp. The remote step hands
 * back its second argument, and the empty value is always null.
 */
public final class LocalWriteResolver implements MutationResolver {
    public static final LocalWriteResolver INSTANCE = new LocalWriteResolver();

    // Builds a map value tagged as a pending server timestamp, holding the local write time and any previous value.
    @Override
    public final s_2 computeLocalValue(b7.i_2 localWriteTime, s_2 currentValue) {
        w.a_2 localWriteTimeMarkerBuilder = s_2.f0();
        localWriteTimeMarkerBuilder.m();
        s_2.J((s_2) localWriteTimeMarkerBuilder.s, "server_timestamp");
        s_2 localWriteTimeMarkerValue = (s_2) localWriteTimeMarkerBuilder.k();

        s_2.a_2 tsBuilder = s_2.f0();
        m1_2.a_2 tsMessageBuilder = m1_2.N();
        long seconds = localWriteTime.r;
        tsMessageBuilder.m();
        m1_2.I(tsMessageBuilder.s, seconds);
        int nanos = localWriteTime.s;
        tsMessageBuilder.m();
        m1_2.J(tsMessageBuilder.s, nanos);
        tsBuilder.u(tsMessageBuilder);
        s_2 timestampValue = tsBuilder.k();

        z8.n.a_2 mapBuilder = z8.n.O();
        mapBuilder.p(localWriteTimeMarkerValue, "__type__");
        mapBuilder.p(timestampValue, "__local_write_time__");
        // The previous value is added only when one exists, so the map has two or three entries.
        if (currentValue != null) {
            mapBuilder.p(currentValue, "__previous_value__");
        }

        s_2.a_2 value = s_2.f0();
        value.s(mapBuilder);
        return value.k();
    }

    @Override
    public final s_2 applyRemoteValue(s_2 currentValue, s_2 localValue) {
        // The first argument is ignored.
        return localValue;
    }

    @Override
    public final s_2 emptyValue(s_2 currentValue) {
        return null;
    }
}
