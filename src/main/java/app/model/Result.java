/*
 * Result holds no instance state. Callers pass a plain Object in which a Failure instance marks an
 * error and anything else is a success value; exceptionOrNull unwraps that marker into the wrapped
 * Throwable, or null.
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {

    public static final class Failure implements Serializable {
        public final Throwable exception;

        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)obj).exception);
        }

        @Override
        public final int hashCode() {
            // This agrees with equals because the constructor rejects a null exception.
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + this.exception + ')';
        }

        public Failure(Throwable exception) {
            super();
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }
    }

    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure)
            return ((Failure)result).exception;
        else
            return null;
    }
}
