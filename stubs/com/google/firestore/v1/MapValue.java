package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;

/** Stand-in for Firestore's MapValue message. */
public final class MapValue extends GeneratedMessageLite {
    public final HashMap<String, Value> fields = new HashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        Builder() {
            super(new MapValue());
        }

        /**
         * Unlike protobuf, this accepts nulls and does not return the builder.
         */
        public void putFields(String key, Value value) {
            ((MapValue) instance).fields.put(key, value);
        }
    }
}
