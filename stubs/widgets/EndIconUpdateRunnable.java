package widgets;

/**
 * Stand-in for the Material runnable that the copied clear-text delegate posts: kind 1 brings
 * the clear icon in line with the field.
 */
public final class EndIconUpdateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EndIconUpdateRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
        delegate.animateIconVisibility(delegate.isEndIconVisible());
    }
}
