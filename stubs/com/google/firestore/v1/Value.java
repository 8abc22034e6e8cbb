package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

/** Stand-in for Firestore's Value message: setStringValue sets a string; the builder sets a map or a timestamp. */
public final class Value extends GeneratedMessageLite {
    public Object value;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setStringValue(Value message, String text) {
        message.value = text;
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        Builder() {
            super(new Value());
        }

        /**
         * Returns the builder's own message, so later setter calls change values already built,
         * unlike protobuf.
         */
        @Override
        public Value build() {
            return (Value) instance;
        }

        public void setMapValue(MapValue.Builder map) {
            build().value = map.build();
        }

        public void setTimestampValue(Timestamp.Builder timestamp) {
            build().value = timestamp.build();
        }
    }
}
