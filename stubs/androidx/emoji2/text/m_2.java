package androidx.emoji2.text;

import widgets.ClearTextEndIconDelegate;

/**
 * Stand-in for a merged Material lambda that the copied clear-text delegate posts: kind 1 brings
 * the clear icon in line with the field.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
        delegate.animateIconVisibility(delegate.isEndIconVisible());
    }
}
