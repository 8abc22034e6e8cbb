package j3;

import android.content.Context;

/** Stand-in for AdMob's AdView (the banner). */
public final class g_2 extends ads.AdViewBase {
    public g_2(Context context) {
        super(context);
    }
}
