package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for Firestore's SQLite schema helper, named by copied library code only: db = the database. */
public final class SQLiteSchema {
    public final SQLiteDatabase db;

    public SQLiteSchema(SQLiteDatabase database) {
        db = database;
    }
}
