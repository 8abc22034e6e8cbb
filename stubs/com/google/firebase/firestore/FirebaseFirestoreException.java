package com.google.firebase.firestore;

import android.util.SparseArray;

import com.google.firebase.FirebaseException;

/** Stand-in for FirebaseFirestoreException; Code.w maps a status number to its code. */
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

        public static final SparseArray<Code> w = new SparseArray<>();
        public final int value;

        static {
            for (Code code : values()) w.put(code.value, code);
        }

        Code(int value) {
            this.value = value;
        }
    }
}
