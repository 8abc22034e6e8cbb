/*
 * Static helpers used around Firestore. They convert a gRPC Status into a
 * FirebaseFirestoreException, order byte sequences and numbers, repeat text with a separator,
 * hex-encode bytes and name a value's class. The byte comparisons read each byte as unsigned and
 * fall back to length, so a strict prefix sorts first. compareMixed orders a double against a long
 * and hands exact ties to NumberComparisonHelper.
 */
package com.google.firebase.firestore.util;

import java.security.SecureRandom;

import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.protobuf.ByteString;

import io.grpc.Status;
import io.grpc.StatusException;

public final class Util {
    /**
     * Single shared instance, created with argument 3 in the static initializer.
     */
    public static final IndexedLambda sharedLambda;
    public static final firestore.task.FirestoreTaskAdapter voidErrorTransformer = new firestore.task.FirestoreTaskAdapter(0);

    static {
        new SecureRandom();
        sharedLambda = new IndexedLambda(3);
    }

    /**
     * Wraps status in a StatusException and keeps it as the cause. UNKNOWN is the default given
     * to the code lookup for the status value.
     */
    public static FirebaseFirestoreException exceptionFromStatus(Status status) {
        StatusException exception = new StatusException(status);
        return new FirebaseFirestoreException(exception.getMessage(),
                FirebaseFirestoreException.Code.fromValue(status.getCode().value()), exception);
    }

    public static int compareByteArrays(byte[] left, byte[] right) {
        // Only the common prefix is scanned. Masking with 255 makes 0x80 count as 128 rather than
        // -128, so it sorts above 0x7F. For [1, 2] against [1, 2, 0], the loop ties and the length
        // check returns -1.
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            int leftByte = left[i] & 255;
            int rightByte = right[i] & 255;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return compareIntegers(left.length, right.length);
    }

    /**
     * Same ordering as compareByteArrays, over ByteString values.
     */
    public static int compareByteStrings(ByteString left, ByteString right) {
        // ByteString.byteAt returns signed bytes, hence the same & 255 mask and the same length
        // tiebreak.
        int min = Math.min(left.size(), right.size());
        for (int i = 0; i < min; i++) {
            int leftByte = left.byteAt(i) & 255;
            int rightByte = right.byteAt(i) & 255;
            if (leftByte < rightByte) {
                return -1;
            }
            if (leftByte > rightByte) {
                return 1;
            }
        }
        return compareIntegers(left.size(), right.size());
    }

    /**
     * Returns -1, 0 or 1 by comparison instead of subtraction, so extreme values cannot overflow
     * the result.
     */
    public static int compareIntegers(int left, int right) {
        if (left < right) {
            return -1;
        }
        return left > right ? 1 : 0;
    }

    /**
     * Returns -1, 0 or 1. For 3.0 against 5, the truncated 3 is below 5, so -1 comes back without
     * the exact step.
     */
    public static int compareMixed(double doubleValue, long value) {
        // NaN and values below the long range sort first; values above it sort last.
        int order = !Double.isNaN(doubleValue) && doubleValue >= (double) Long.MIN_VALUE ? doubleValue < -(double) Long.MIN_VALUE ? ((long) doubleValue) < value ? -1 : ((long) doubleValue) <= value ? 0 : 1 : 1 : -1;
        // The cast truncates, so 2.5 against 2 ties here. Such ties go to NumberComparisonHelper.compareExact.
        return order == 0 ? NumberComparisonHelper.compareExact(doubleValue, value) : order;
    }

    /**
     * Returns an empty builder when count is 0. For "ab", count 3 and separator ",", the result is
     * "ab,ab,ab". A negative count yields the text once, since only zero skips the first append.
     */
    public static StringBuilder repeatSequence(CharSequence text, int count, String separator) {
        StringBuilder sb = new StringBuilder();
        if (count != 0) {
            sb.append(text);
            for (int i = 1; i < count; i++) {
                sb.append(separator);
                sb.append(text);
            }
        }
        return sb;
    }

    public static String toHexString(ByteString bytes) {
        int size = bytes.size();
        // Two hex digits per byte, so the builder is sized exactly. Character.forDigit gives
        // lower-case digits and the high nibble is always written, so 0x0A becomes "0a".
        StringBuilder sb = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            int value = bytes.byteAt(i) & 255;
            sb.append(Character.forDigit(value >>> 4, 16));
            sb.append(Character.forDigit(value & 15, 16));
        }
        return sb.toString();
    }

    public static String typeName(Object value) {
        // Null yields the text "null" instead of throwing. Any other value yields its runtime
        // class's fully qualified name.
        return value == null ? "null" : value.getClass().getName();
    }
}
