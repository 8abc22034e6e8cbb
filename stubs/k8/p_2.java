package k8;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's ObjectValue (copied library code only): b = a copy of its fields, g = set fields. */
public final class p_2 {
    private final HashMap<String, Object> fields;

    public p_2(Map<String, Object> fields) {
        this.fields = new HashMap<>(fields);
    }

    public HashMap<String, Object> b() {
        return new HashMap<>(fields);
    }

    public void g(Map<String, Object> values) {
        fields.putAll(values);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p_2 && fields.equals(((p_2) o).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
