package com.xw.repo;

/**
 * Stand-in for BubbleSeekBar's config builder: it starts from the bar's settings, the setters change
 * them, and AppUtils.applySeekBarConfig copies them back.
 */
public final class BubbleConfigBuilder {
    public float min, max, progress;
    public int sectionCount, trackSize, secondTrackSize, thumbRadius, trackColor, secondTrackColor, thumbColor, sectionTextSize, sectionTextColor;
    public boolean showSectionText, showSectionMark, seekBySection;
    public int thumbTextSize, thumbTextColor, sectionTextPosition, s, t, u, v, w, x;
    public boolean y, z, A;
    public int B, C, D, E, F;
    public boolean G;
    public int H;
    public final BubbleSeekBar bubbleSeekBar;

    public BubbleConfigBuilder(BubbleSeekBar bar) {
        bubbleSeekBar = bar;
        min = bar.min;
        max = bar.max;
        progress = bar.progressFloat;
        sectionCount = bar.sectionCount;
        trackSize = bar.trackSize;
        secondTrackSize = bar.secondTrackSize;
        thumbRadius = bar.thumbRadius;
        trackColor = bar.trackColor;
        secondTrackColor = bar.secondTrackColor;
        thumbColor = bar.thumbColor;
        sectionTextSize = bar.sectionTextSize;
        sectionTextColor = bar.sectionTextColor;
        showSectionText = bar.showSectionText;
        showSectionMark = bar.showSectionMark;
        seekBySection = bar.seekBySection;
        thumbTextSize = bar.thumbTextSize;
        thumbTextColor = bar.thumbTextColor;
        sectionTextPosition = bar.sectionTextPosition;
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

    /**
     * Like the other setters, this changes only the builder; unlike BubbleSeekBar's builder, there
     * is no build method to apply the settings to the bar.
     */
    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int count) {
        sectionCount = count;
        return this;
    }
}
