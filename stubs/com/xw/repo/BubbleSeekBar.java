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
 * Stand-in for the BubbleSeekBar widget: a seek bar from min to max in sectionCount sections,
 * with a float progress, marks and texts under the sections; a drag snaps to the marks when
 * seekBySection is set. It is configured in code through getConfigBuilder().
 */
public class BubbleSeekBar extends View {
    // the fields this bar draws with, then the bubble settings it does not draw
    public float min = 0, max = 100, progressFloat;
    public int sectionCount = 10, trackSize, secondTrackSize, thumbRadius, trackColor = Color.LTGRAY, secondTrackColor = 0xFF3F51B5, thumbColor = 0xFF3F51B5, sectionTextSize, sectionTextColor = Color.DKGRAY;
    public boolean showSectionText = true, showSectionMark = true, seekBySection;
    public int thumbTextSize, thumbTextColor = Color.WHITE, sectionTextPosition = 2, J, K, L, M, N, R;
    public boolean O, P, Q;
    public int W, a0_3, b0, S, T;
    public boolean U;
    public int V;
    public OnProgressChangedListener progressListener;
    public BubbleConfigBuilder builder;
    private CustomSectionTextArray customTexts;
    private SparseArray<String> texts = new SparseArray<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        trackSize = Math.round(2 * density);
        secondTrackSize = Math.round(4 * density);
        thumbRadius = Math.round(8 * density);
        sectionTextSize = thumbTextSize = Math.round(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        initSectionTextArray();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        builder = new BubbleConfigBuilder(this);
        return builder;
    }

    /** Puts the settings in range. */
    public void initConfigByPriority() {
        // The library swaps a min above max, but here max is raised to min instead, which leaves
        // an empty range; a section count below 1 becomes 1.
        sectionCount = Math.max(sectionCount, 1);
        max = Math.max(max, min);
        progressFloat = Math.max(min, Math.min(max, progressFloat));
    }

    /** Makes the section texts: each mark's value, then the custom texts if any. */
    public void initSectionTextArray() {
        texts = new SparseArray<>();
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + i * (max - min) / sectionCount;
            texts.put(i, value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value));
        }
        if (customTexts != null) {
            texts = customTexts.onCustomize(sectionCount, texts);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progressFloat);
    }

    public float getProgressFloat() {
        return progressFloat;
    }

    public void setProgress(float progress) {
        this.progressFloat = Math.max(min, Math.min(max, progress));
        invalidate();
        if (progressListener != null) {
            progressListener.onProgressChanged(getProgress());
            progressListener.getProgressOnFinally();
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customTexts) {
        this.customTexts = customTexts;
        initSectionTextArray();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = getPaddingTop() + 3 * thumbRadius + (showSectionText ? 2 * sectionTextSize : 0) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(height, heightSpec));
    }

    private float left() {
        return getPaddingLeft() + 2 * thumbRadius;
    }

    private float length() {
        return Math.max(1, getWidth() - getPaddingRight() - 2 * thumbRadius - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + 1.5f * thumbRadius;
        float thumb = left() + (max > min ? (progressFloat - min) / (max - min) : 0) * length();
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(left(), cy, left() + length(), cy, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        canvas.drawLine(left(), cy, thumb, cy, paint);
        paint.setTextSize(sectionTextSize);
        for (int i = 0; i <= sectionCount; i++) {
            float mx = left() + i * length() / sectionCount;
            if (showSectionMark) {
                paint.setColor(mx <= thumb ? secondTrackColor : trackColor);
                canvas.drawCircle(mx, cy, secondTrackSize, paint);
            }
            String text = texts.get(i);
            if (showSectionText && text != null) {
                paint.setColor(sectionTextColor);
                canvas.drawText(text, mx, cy + 1.5f * thumbRadius + sectionTextSize, paint);
            }
        }
        paint.setColor(thumbColor);
        canvas.drawCircle(thumb, cy, thumbRadius, paint);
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
                if (progressListener != null) {
                    progressListener.getProgressOnActionUp();
                    progressListener.getProgressOnFinally();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float px) {
        float value = min + Math.max(0, Math.min(1, (px - left()) / length())) * (max - min);
        if (seekBySection) {
            float step = (max - min) / sectionCount;
            value = min + Math.round((value - min) / step) * step;
        }
        if (value != progressFloat) {
            progressFloat = value;
            invalidate();
            if (progressListener != null) {
                progressListener.onProgressChanged(getProgress());
            }
        }
    }

    /**
     * Custom section texts: onCustomize gets the section count and the mark texts, and gives the
     * texts to show.
     */
    public interface CustomSectionTextArray {
        default SparseArray<String> onCustomize(int sectionCount, SparseArray<String> texts) {
            return texts;
        }
    }

    /** Progress listener: the progress changed, the touch was released, the progress settled. */
    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);

        void getProgressOnFinally();

        void getProgressOnActionUp();
    }
}
