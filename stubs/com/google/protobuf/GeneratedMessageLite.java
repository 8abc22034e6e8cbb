package com.google.protobuf;

/** Stand-in for protobuf's GeneratedMessageLite, as copied Firestore code uses it: Builder holds the message it builds (instance). */
public abstract class GeneratedMessageLite {
    public static class Builder {
        public GeneratedMessageLite instance;

        protected Builder(GeneratedMessageLite message) {
            instance = message;
        }

        // The message is built in place, so there is nothing to copy.
        public void copyOnWrite() {
        }

        public GeneratedMessageLite build() {
            return instance;
        }
    }
}
