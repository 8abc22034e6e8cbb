package review;

/** Stand-in for Play Core's Task (the in-app review task). */
public abstract class Task {
    public abstract boolean isSuccessful();
}
