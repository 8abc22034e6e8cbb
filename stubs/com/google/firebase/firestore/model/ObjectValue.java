package com.google.firebase.firestore.model;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's ObjectValue (copied library code only): getFieldsMap gives a copy of its fields. */
public final class ObjectValue {
    private final HashMap<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = new HashMap<>(fields);
    }

    public HashMap<String, Object> getFieldsMap() {
        return new HashMap<>(fields);
    }

    public void setAll(Map<String, Object> values) {
        fields.putAll(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectValue && fields.equals(((ObjectValue) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
