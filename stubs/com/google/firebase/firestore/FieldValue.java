package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for Firestore's FieldValue: arrayUnion adds the elements an array lacks, arrayRemove removes every equal one. */
public class FieldValue {
    private final boolean remove;
    private final List<?> elements;

    protected FieldValue(boolean remove, List<?> elements) {
        this.remove = remove;
        this.elements = (List<?>) FirebaseFirestore.value(elements);
    }

    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(false, Arrays.asList(elements));
    }

    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue(true, Arrays.asList(elements));
    }

    // A field that is not an array counts as an empty one.
    Object apply(Object current) {
        ArrayList<Object> array = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            if (remove) {
                while (array.remove(element)) {
                }
            } else if (!array.contains(element)) {
                array.add(element);
            }
        }
        return array;
    }
}
