/*
 * Checks whether a word exactly equals the String half of the pair captured at construction, and
 * ignores the pair's Integer. The comparison is case-sensitive, so "Casa" does not equal "casa".
 */
package app.callbacks;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualsStringPredicate extends Lambda implements Function1 {
  
  @Override 
  public final Object invoke(Object it) {
    String word = (String) it;
    Intrinsics.checkNotNullParameter(word, "it");
    return Intrinsics.areEqual(word, pair.getFirst());
  }

  public EqualsStringPredicate(final Pair<String, Integer> pair) {
    super(1);
    this.pair = pair;
  }

  public final Pair<String, Integer> pair;
}
