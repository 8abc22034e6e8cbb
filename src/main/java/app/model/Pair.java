/*
 * Immutable two-field value type with null-tolerant field-by-field equality, a hash of 31 times
 * the first field's hash plus the second's, and text of the form (first, second).
 */
package app.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/** A pair of two values, either of which may be null. */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof Pair))
            return false;
        Pair other = (Pair)obj;
        if (!Intrinsics.areEqual(this.first, other.first))
            return false;
        if (!Intrinsics.areEqual(this.second, other.second))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        A first = this.first;
        // A null field counts as hash 0; e.g. Pair(1, 2) with Integer hashes gives 1 * 31 + 2 =
        // 33, and Pair(null, null) gives 0.
        int result = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        return result + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }

    public Pair(A first, B second) {
        super();
        this.first = first;
        this.second = second;
    }
}
