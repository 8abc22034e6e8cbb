/*
 * Tests whether a word ends in one of fourteen fixed endings and returns a boxed Boolean. The
 * shared INSTANCE holds no state, so one object serves every caller.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConjugatedSuffixPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    final String str = (String) s;
    Intrinsics.checkNotNullParameter(str, "s");
    boolean result;
    // Matching is case-sensitive and stops at the first ending found: "falando" matches "ndo",
    // while "FALANDO" and "casa" return false.
    if (str.endsWith("ndo") || str.endsWith("am") || str.endsWith("em") || str.endsWith("eis") || str.endsWith("ado") || str.endsWith("ido") || str.endsWith("ei") || str.endsWith("ou") || str.endsWith("mente") || str.endsWith("eu") || str.endsWith("ava") || str.endsWith("isse") || str.endsWith("este") || str.endsWith("inho")) {
      result = true;
    } else {
      result = false;
    }
    return Boolean.valueOf(result);
  }

  public static final ConjugatedSuffixPredicate INSTANCE = new ConjugatedSuffixPredicate();

  public ConjugatedSuffixPredicate() {
    super(1);

  }

}
