/*
 * Wraps one fixed Pair<String, Integer> as a Kotlin Function1 predicate that reports, as a boxed
 * Boolean, whether its argument equals that pair.
 */
package app.callbacks;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compares the whole pair, first and second. EqualsStringPredicate compares first only.
 */
public final class EqualsPairPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object it) {
    Pair pair = (Pair) it;
    Intrinsics.checkNotNullParameter(pair, "it");
    // A null stored pair gives false, because equals is called on the non-null argument.
    return Intrinsics.areEqual(pair, this.pair);
  }

  public EqualsPairPredicate(final Pair<String, Integer> pair) {
    super(1);
    this.pair = pair;
  }

  public final Pair<String, Integer> pair;
}
