package f4;

/** Stand-in for an AdMob internal extra key; only ads/AdExtraKeys names it. */
public final class d_2 {
    public final String name;

    public d_2(String name) {
        this.name = name;
    }
}
