package a5;

/**
 * Stand-in for a Play Core task listener that the copied asset-pack code registers as the shared
 * instance u; it ignores the result.
 */
public final class x_2 {
    public static final x_2 u = new x_2();
}
