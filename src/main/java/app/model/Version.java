/*
 * The only constructor fixes every instance at 1.7.20, so CURRENT and any other instance compare
 * equal. Ordering, equality and hashing all use the packed code alone, while toString rebuilds the
 * dotted text from the three fields.
 */
package app.model;

import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

/** Represents a version with major, minor, and patch numbers. */
public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int major;
    public final int minor;
    public final int patch;
    // (major << 16) | (minor << 8) | patch
    public final int code;

    public Version() {
        super();
        this.major = 1;
        this.minor = 7;
        this.patch = 20;
        boolean containsAll = 1 <= new IntRange(0, 255).getLast() && 7 <= new IntRange(0, 255).getLast() && 20 <= new IntRange(0, 255).getLast();
        if (!containsAll) {
            throw new IllegalArgumentException("Version components are out of range: 1.7.20");
        }
        // 1 << 16 is 65536 and 7 << 8 is 1792; adding 20 gives 67348.
        this.code = 67348;
    }

    @Override
    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes built from components in 0..255 stay below 2^24, so this subtraction cannot
        // overflow an int.
        return this.code - other.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        Version other = obj instanceof Version ? (Version) obj : null;
        if (other == null) return false;
        return this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.major);
        builder.append('.');
        builder.append(this.minor);
        builder.append('.');
        builder.append(this.patch);
        return builder.toString();
    }
}
