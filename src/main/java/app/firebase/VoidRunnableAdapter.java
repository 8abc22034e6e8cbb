/*
 * Adapts a no-argument Kotlin function to a one-argument one: invoke ignores its argument,
 * whatever its type or nullness, runs callback and returns Unit.
 */
package app.firebase;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VoidRunnableAdapter extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    public VoidRunnableAdapter(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
