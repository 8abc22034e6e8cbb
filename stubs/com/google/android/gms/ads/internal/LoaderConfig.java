package q4;

/** Stand-in for an AdMob internal loader config: c class loader, d owner, e key. */
public class eb_2 {
    public ClassLoader c;
    public Object d;
    public byte[] e;
}
