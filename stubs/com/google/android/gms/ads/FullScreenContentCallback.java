package androidx.activity.result;

import app.ads.AdFailure;

/**
 * Stand-in for AdMob's FullScreenContentCallback: I clicked, J dismissed, L failed to show,
 * M impression, O shown.
 */
public abstract class c_2 {
    public void I() {
    }

    public void J() {
    }

    public void L(AdFailure error) {
    }

    public void M() {
    }

    public void O() {
    }
}
