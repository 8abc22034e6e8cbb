package app.mutation;

import z8.s_2;

/**
 * LocalWriteResolver shows that computeLocalValue must accept a null current value.
 */
public interface MutationResolver {
    s_2 computeLocalValue(b7.i_2 localWriteTime, s_2 currentValue);

    s_2 applyRemoteValue(s_2 currentValue, s_2 localValue);

    s_2 emptyValue(s_2 currentValue);
}
