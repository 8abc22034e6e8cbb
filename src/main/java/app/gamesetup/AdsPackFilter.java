/*
 * A Kotlin-style one-argument predicate that answers true only for a PackConfig whose id equals
 * "PACK_ADS".
 */
package app.gamesetup;

import com.norvovel.palavrasecreta.models.PackConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdsPackFilter extends Lambda implements Function1 {
    public static final AdsPackFilter INSTANCE = new AdsPackFilter();

    public AdsPackFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object pack) {
        // The argument must be a PackConfig, or the cast throws.
        return Boolean.valueOf(Intrinsics.areEqual(((PackConfig) pack).getId(), "PACK_ADS"));
    }
}
