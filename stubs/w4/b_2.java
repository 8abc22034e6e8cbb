package w4;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's empty immutable list (v). */
public final class b_2 {
    public static final List v = Collections.emptyList();
}
