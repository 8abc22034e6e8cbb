package a5;

/** Stand-in for a Play asset-pack internal provider interface (zza_5 gives the value); AppUtils implements it. */
public interface l2_2 {
    Object zza_5();
}
