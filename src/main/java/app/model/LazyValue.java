/*
 * Produces its value on the first getValue call using double-checked locking. A volatile read
 * serves the fast path, and the lock guards the single computation; UNINITIALIZED_VALUE.INSTANCE
 * marks the not-yet-computed state.
 */
package app.model;

import kotlin.UNINITIALIZED_VALUE;
import app.function.NoArgFunction;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A lazily initialized value, computed at most once under a lock.
 * @param <T> The type of the lazily-initialized value.
 */
public final class LazyValue<T> implements Serializable {
    public volatile Object value;
    public NoArgFunction<? extends T> initializer;
    public final Object lock;

    @Override
    public final String toString() {
        // toString never triggers the computation; it calls getValue only once a value is stored.
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public LazyValue(NoArgFunction<? extends T> initializer) {
        super();
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final T getValue() {
        Object current = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (current != uninitialized) {
            return (T) current;
        }
        Object result;
        synchronized(this.lock) {
            result = this.value;
            if (result == uninitialized) {
                NoArgFunction<? extends T> init = this.initializer;
                Intrinsics.checkNotNull(init);
                // If invoke throws, value stays unset and the initializer is kept, so the next
                // call tries again.
                result = init.invoke();
                this.value = result;
                // After a successful computation the initializer is cleared, so this object no
                // longer holds a reference to the function.
                this.initializer = null;
            }
        }
        return (T) result;
    }
}
