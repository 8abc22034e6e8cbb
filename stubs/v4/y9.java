package v4;

/** Stand-in for a measurement-internal flag holder (s, zza_2, k), declared only: copied library code names it, nothing sets it. */
public abstract class y9 {
    public static y9 s;

    public abstract y9 zza_2();

    public abstract Object k();
}
