package app.gamesetup;

/**
 * A single yes-or-no query of whether something is available at call time.
 */
public interface Availability extends setup.BackPressHandler {

    public boolean isAvailable();

    /** A back press is consumed while isAvailable() holds (the setup step is busy loading). */
    @Override
    default boolean handleBackPressed() {
        return isAvailable();
    }
}
