package x9;

import com.xw.repo.BubbleSeekBar;

/**
 * Stand-in for BubbleSeekBar's config builder: it starts from the bar's (I) settings, the setters
 * change them, and AppUtils.applySeekBarConfig copies them back (a..H to the bar's r..V).
 */
public final class a_2 {
    public float a, b, c;
    public int d, e, f, g, h, i, j, k, l;
    public boolean m, n, o;
    public int p, q, r, s, t, u, v, w, x;
    public boolean y, z, A;
    public int B, C, D, E, F;
    public boolean G;
    public int H;
    public final BubbleSeekBar I;

    public a_2(BubbleSeekBar bar) {
        I = bar;
        a = bar.r;
        b = bar.s;
        c = bar.t;
        d = bar.u;
        e = bar.v;
        f = bar.w;
        g = bar.x;
        h = bar.y;
        i = bar.z;
        j = bar.A;
        k = bar.B;
        l = bar.C;
        m = bar.D;
        n = bar.E;
        o = bar.F;
        p = bar.G;
        q = bar.H;
        r = bar.I;
        s = bar.J;
        t = bar.K;
        u = bar.L;
        v = bar.M;
        w = bar.N;
        x = bar.R;
        y = bar.O;
        z = bar.P;
        A = bar.Q;
        B = bar.W;
        C = bar.a0_3;
        D = bar.b0;
        E = bar.S;
        F = bar.T;
        G = bar.U;
        H = bar.V;
    }

    public a_2 min(float min) {
        a = min;
        return this;
    }

    public a_2 max(float max) {
        b = max;
        return this;
    }

    public a_2 progress(float progress) {
        c = progress;
        return this;
    }

    public a_2 sectionCount(int count) {
        d = count;
        return this;
    }
}
