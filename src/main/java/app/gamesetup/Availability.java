package app.gamesetup;

/**
 * A single yes-or-no query of whether something is available at call time.
 */
public interface Availability {

    public boolean isAvailable();
}
