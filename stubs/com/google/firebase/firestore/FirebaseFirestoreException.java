package com.google.firebase.firestore;

import android.util.SparseArray;

import com.google.firebase.FirebaseException;

/** Stand-in for FirebaseFirestoreException; Code.fromValue maps a status number to its code. */
public class FirebaseFirestoreException extends FirebaseException {
    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        this(message, code, null);
    }

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    public enum Code {
        UNKNOWN(2), NOT_FOUND(5), UNAVAILABLE(14);

        private static final SparseArray<Code> STATUS_LIST = new SparseArray<>();
        private final int value;

        static {
            for (Code code : values()) STATUS_LIST.put(code.value, code);
        }

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Firestore's Code covers statuses 0 to 16, but this stub has only three, so any other
         * status, such as 7, gives UNKNOWN.
         */
        public static Code fromValue(int value) {
            return STATUS_LIST.get(value, UNKNOWN);
        }
    }
}
