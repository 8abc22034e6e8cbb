package n6;

/** Stand-in for Play asset packs' installed-pack scan: a storage, b the service, d the executor. */
public class g2_2 {
    public x_2 a;
    public Provider b;
    public Provider d;

    /** A lazily made value: zza_2 gives it. */
    public interface Provider {
        Object zza_2();
    }
}
