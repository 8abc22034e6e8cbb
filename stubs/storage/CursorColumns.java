package storage;

/** Stand-in for the cursor column constant that copied Firestore code reads: COLUMN, the first column. */
public final class CursorColumns {
    public static final int COLUMN = 0;
}
