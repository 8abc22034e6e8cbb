package app.util2;

/** Stand-in for Firestore's Function type (apply maps a cursor row to a value), named by copied library code only. */
public interface TaskSource {
    Object apply(Object input);
}
