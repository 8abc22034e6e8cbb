/*
 * A single-method callback that reports a boolean outcome to its owner.
 */
package app.gamesetup;

public interface ResultListener {

    void onResult(boolean result);
}
