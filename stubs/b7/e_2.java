package b7;

import android.content.Context;

/** Stand-in for FirebaseApp (e = initializeApp): keeps the context, through which the Firestore stand-in reads its data. */
public final class e_2 {
    public static Context context;

    public static void e(Context appContext) {
        context = appContext;
    }
}
