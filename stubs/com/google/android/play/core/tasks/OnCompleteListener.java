package review;

/** Stand-in for Play Core's OnCompleteListener. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
