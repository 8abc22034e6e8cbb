package com.google.android.play.core.tasks;

/** Stand-in for Play Core's Task (the in-app review task). */
public abstract class Task {
    public abstract boolean isSuccessful();
}
