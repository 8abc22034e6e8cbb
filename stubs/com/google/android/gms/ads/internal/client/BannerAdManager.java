package p3;

/** Stand-in for AdMob's ad manager of a banner: i is its remote ad, absent without an ad network. */
public final class l2_2 {
    public j0_2 i;
}
