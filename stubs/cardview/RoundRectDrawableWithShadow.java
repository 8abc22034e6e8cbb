package cardview;

/**
 * Stand-in for CardView's package-private shadow math: COS_45 is cos 45 degrees, and
 * calculateVerticalPadding gives the vertical padding for an elevation and a corner radius.
 */
public final class RoundRectDrawableWithShadow {
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float calculateVerticalPadding(float elevation, float radius, boolean preventCornerOverlap) {
        float padding = elevation * 1.5f;
        return preventCornerOverlap ? (float) (padding + (1 - COS_45) * radius) : padding;
    }
}
