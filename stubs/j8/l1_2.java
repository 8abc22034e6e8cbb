package j8;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Firestore's SQLite schema helper, named by copied library code only: a = the database. */
public final class l1_2 {
    public final SQLiteDatabase a;

    public l1_2(SQLiteDatabase database) {
        a = database;
    }
}
