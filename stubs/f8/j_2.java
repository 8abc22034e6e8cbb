package f8;

import com.google.firebase.firestore.FieldValue;

import java.util.List;

/** Stand-in for Firestore's FieldValue under its obfuscated name: b_2 = arrayUnion, a_2 = arrayRemove; a (of type e_2) is only read by copied code. */
public abstract class j_2 extends FieldValue {
    public static final e_2 a = new e_2();

    j_2(boolean remove, List<?> elements) {
        super(remove, elements);
    }

    public static final class b_2 extends j_2 {
        public b_2(List<?> elements) {
            super(false, elements);
        }
    }

    public static final class a_2 extends j_2 {
        public a_2(List<?> elements) {
            super(true, elements);
        }
    }

    public static final class e_2 {
    }
}
