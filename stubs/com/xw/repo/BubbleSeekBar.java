package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the BubbleSeekBar widget: a seek bar from min (r) to max (s) in u sections, with
 * a float progress (t), marks and texts under the sections; a drag snaps to the marks when F is
 * set. It is configured in code through getConfigBuilder().
 */
public class BubbleSeekBar extends View {
    // r min, s max, t progress, u sections; v, w track heights and x thumb radius (px);
    // y, z, A track, progress and thumb colours; B, C section text size (px) and colour;
    // D show section texts, E show marks, F snap to marks; G, H thumb text size and colour;
    // I section text position; the rest are bubble settings this bar does not draw
    public float r = 0, s = 100, t;
    public int u = 10, v, w, x, y = Color.LTGRAY, z = 0xFF3F51B5, A = 0xFF3F51B5, B, C = Color.DKGRAY;
    public boolean D = true, E = true, F;
    public int G, H = Color.WHITE, I = 2, J, K, L, M, N, R;
    public boolean O, P, Q;
    public int W, a0_3, b0, S, T;
    public boolean U;
    public int V;
    public k_2 n0;
    public x9.a_2 C0;
    private j_2 customTexts;
    private SparseArray<String> texts = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        v = Math.round(2 * density);
        w = Math.round(4 * density);
        x = Math.round(8 * density);
        B = G = Math.round(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        e();
    }

    public x9.a_2 getConfigBuilder() {
        C0 = new x9.a_2(this);
        return C0;
    }

    /** Puts the settings in range. */
    public void h() {
        u = Math.max(u, 1);
        s = Math.max(s, r);
        t = Math.max(r, Math.min(s, t));
    }

    /** Makes the section texts: each mark's value, then the custom texts if any. */
    public void e() {
        texts = new SparseArray<>();
        for (int i = 0; i <= u; i++) {
            float value = r + i * (s - r) / u;
            texts.put(i, value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value));
        }
        if (customTexts != null) {
            texts = customTexts.a(u, texts);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(t);
    }

    public float getProgressFloat() {
        return t;
    }

    public void setProgress(float progress) {
        t = Math.max(r, Math.min(s, progress));
        invalidate();
        if (n0 != null) {
            n0.c(getProgress());
            n0.a();
        }
    }

    public void setOnProgressChangedListener(k_2 listener) {
        n0 = listener;
    }

    public void setCustomSectionTextArray(j_2 customTexts) {
        this.customTexts = customTexts;
        e();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = getPaddingTop() + 3 * x + (D ? 2 * B : 0) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    private float left() {
        return getPaddingLeft() + 2 * x;
    }

    private float length() {
        return Math.max(1, getWidth() - getPaddingRight() - 2 * x - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + 1.5f * x;
        float thumb = left() + (s > r ? (t - r) / (s - r) : 0) * length();
        paint.setColor(y);
        paint.setStrokeWidth(v);
        canvas.drawLine(left(), cy, left() + length(), cy, paint);
        paint.setColor(z);
        paint.setStrokeWidth(w);
        canvas.drawLine(left(), cy, thumb, cy, paint);
        paint.setTextSize(B);
        for (int i = 0; i <= u; i++) {
            float mx = left() + i * length() / u;
            if (E) {
                paint.setColor(mx <= thumb ? z : y);
                canvas.drawCircle(mx, cy, w, paint);
            }
            String text = texts.get(i);
            if (D && text != null) {
                paint.setColor(C);
                canvas.drawText(text, mx, cy + 1.5f * x + B, paint);
            }
        }
        paint.setColor(A);
        canvas.drawCircle(thumb, cy, x, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (n0 != null) {
                    n0.b();
                    n0.a();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float px) {
        float value = r + Math.max(0, Math.min(1, (px - left()) / length())) * (s - r);
        if (F) {
            float step = (s - r) / u;
            value = r + Math.round((value - r) / step) * step;
        }
        if (value != t) {
            t = value;
            invalidate();
            if (n0 != null) {
                n0.c(getProgress());
            }
        }
    }

    /** Custom section texts: a gets the section count and the mark texts, and gives the texts to show. */
    public interface j_2 {
        default SparseArray<String> a(int sectionCount, SparseArray<String> texts) {
            return texts;
        }
    }

    /** Progress listener: c progress changed, b touch released, a progress settled. */
    public interface k_2 {
        void c(int progress);

        void a();

        void b();
    }
}
