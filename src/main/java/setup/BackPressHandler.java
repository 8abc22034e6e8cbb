package setup;

/** The shown setup step's say on a back press: true when the step consumed it. */
public interface BackPressHandler {
    boolean handleBackPressed();
}
