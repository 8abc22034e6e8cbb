package o;

/**
 * Stand-in for CardView's package-private shadow math: a is cos 45 degrees, and a(...) gives the
 * vertical padding for an elevation and a corner radius.
 */
public final class c_2 {
    public static final double a = Math.cos(Math.toRadians(45));

    public static float a(float elevation, float radius, boolean preventCornerOverlap) {
        float padding = elevation * 1.5f;
        return preventCornerOverlap ? (float) (padding + (1 - a) * radius) : padding;
    }
}
