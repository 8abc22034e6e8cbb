package com.google.firebase.firestore;

import java.util.List;
import java.util.Map;

/** Stand-in for Firestore's Filter: inArray keeps the documents whose field (or id) is one of the values. */
public class Filter {
    private final FieldPath field;
    final List<?> values;

    private Filter(FieldPath field, List<?> values) {
        this.field = field;
        this.values = values;
    }

    public static Filter inArray(FieldPath field, List<?> values) {
        return new Filter(field, (List<?>) FirebaseFirestore.value(values));
    }

    boolean matches(String id, Map<String, Object> fields) {
        return values.contains(field.name.equals("__name__") ? id : fields.get(field.name));
    }
}
