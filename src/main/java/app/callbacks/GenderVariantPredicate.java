package app.callbacks;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Only lowercase "a" or "o" endings qualify. words is held by reference, so later additions to
 * that list are seen.
 */
public final class GenderVariantPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    String s2 = (String) s;
    Intrinsics.checkNotNullParameter(s2, "s");
    return (s2.endsWith("a") || s2.endsWith("o")) && (words.contains(StringsKt.dropLast(s2, 1) + "o") || words.contains(StringsKt.dropLast(s2, 1) + "a"));
  }

  public GenderVariantPredicate(ArrayList words) {
    super(1);
    this.words = words;
  }

  public final List<String> words;
}
