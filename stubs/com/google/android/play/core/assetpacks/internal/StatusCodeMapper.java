package n6;

/** Stand-in for a Play asset-pack internal interface (a maps a status code); AppUtils implements it. */
public interface w {
    int a(int code);
}
