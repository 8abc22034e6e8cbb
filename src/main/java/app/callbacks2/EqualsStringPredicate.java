package app.callbacks2;

import app.model.Pair;
import app.function.Function1;
import ua.Intrinsics;
import ua.Lambda;

/**
 * Compares against pair.first only and ignores the Integer. A null first never equals the non-null
 * argument.
 */
public final class EqualsStringPredicate extends Lambda implements Function1 {
  
  @Override 
  public final Object invoke(Object it) {
    String str = (String) it;
    Intrinsics.checkNotNullParameter(str, "it");
    return Intrinsics.areEqual(str, pair.first);
  }

  public EqualsStringPredicate(final Pair<String, Integer> pair) {
    super(1);
    this.pair = pair;
  }

  public final Pair<String, Integer> pair;
}
