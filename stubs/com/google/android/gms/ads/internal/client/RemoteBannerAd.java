package p3;

/** Stand-in for AdMob's remote banner interface: M destroys it. */
public interface j0_2 {
    void M();
}
