package com.google.firebase;

import android.content.Context;

/** Stand-in for FirebaseApp: initializeApp keeps the context, through which the Firestore stand-in reads its data. */
public final class FirebaseApp {
    public static Context context;

    public static void initializeApp(Context appContext) {
        context = appContext;
    }
}
