package com.google.android.play.core.tasks;

/** Stand-in for Play Core's OnCompleteListener. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
