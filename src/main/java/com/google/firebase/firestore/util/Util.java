package app.util2;

import java.security.SecureRandom;

import com.google.firebase.firestore.FirebaseFirestoreException;

import app.bytes.ByteSequence;
import app.lambdas.IndexedLambda;
import app.numbers.Launcher;
import app.rpc.FirestoreErrorHolder;
import app.rpc.FirestoreException;

/**
 * Static helpers for Firestore errors, unsigned byte ordering and text formatting.
 */
public final class FirestoreUtils {
    public static final IndexedLambda sharedLambda;
    public static final firestore.task.FirestoreTaskAdapter randomSource = new firestore.task.FirestoreTaskAdapter(0);

    static {
        new SecureRandom();
        sharedLambda = new IndexedLambda(3);
    }

    /**
     * Wraps holder in a FirestoreException and keeps it as the cause. UNKNOWN is the default given
     * to the code lookup for the status value.
     */
    public static FirebaseFirestoreException toFirestoreException(FirestoreErrorHolder holder) {
        FirestoreException exception = new FirestoreException(holder);
        String message = exception.getMessage();
        int value = holder.status.value();
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.fromValue(value);
        return new FirebaseFirestoreException(message, code, exception);
    }

    /**
     * Lexicographic order on unsigned bytes, so 0x80 sorts above 0x7F. A prefix sorts first, so
     * {1,2} < {1,2,0}, and an empty array precedes every other array.
     */
    public static int compareBytes(byte[] left, byte[] right) {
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
        return compareInts(left.length, right.length);
    }

    /**
     * Same ordering as compareBytes, over ByteSequence values.
     */
    public static int compareByteStrings(ByteSequence left, ByteSequence right) {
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
        return compareInts(left.size(), right.size());
    }

    public static int compareInts(int left, int right) {
        if (left < right) {
            return -1;
        }
        return left > right ? 1 : 0;
    }

    public static int compareDoubleToLong(double d, long value) {
        // NaN and values below the long range sort first; values above it sort last.
        int i = !Double.isNaN(d) && d >= -9.223372036854776E18d ? d < 9.223372036854776E18d ? ((long) d) < value ? -1 : ((long) d) <= value ? 0 : 1 : 1 : -1;
        // The cast truncates, so 2.5 against 2 ties here. Such ties go to Launcher.compareExact.
        return i == 0 ? Launcher.compareExact(d, value) : i;
    }

    /**
     * With "ab", 3 and "," this gives "ab,ab,ab". A count of zero gives an empty result, and a
     * negative count gives one copy.
     */
    public static StringBuilder repeatWithSeparator(CharSequence text, int count, String separator) {
        StringBuilder sb = new StringBuilder();
        if (count != 0) {
            sb.append(text);
            for (int i = 1; i < count; i++) {
                sb.append((CharSequence) separator);
                sb.append(text);
            }
        }
        return sb;
    }

    /**
     * Produces lowercase text with two digits per byte, so byte -81 becomes "af".
     */
    public static String toHexString(ByteSequence bytes) {
        int size = bytes.size();
        StringBuilder sb = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            int value = bytes.byteAt(i) & 255;
            sb.append(Character.forDigit(value >>> 4, 16));
            sb.append(Character.forDigit(value & 15, 16));
        }
        return sb.toString();
    }

    public static String classNameOf(Object obj) {
        return obj == null ? "null" : obj.getClass().getName();
    }
}
