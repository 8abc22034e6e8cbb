/*
 * Flags a word that ends in "a" or "o" when the captured list holds the same stem with either
 * ending. For example, "menina" is true if "menino" is in the list.
 */
package app.callbacks;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenderVariantPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    String word = (String) s;
    Intrinsics.checkNotNullParameter(word, "s");
    // Both endings are tried, so the word's own form counts too: "gato" is true whenever "gato"
    // itself is listed.
    return (word.endsWith("a") || word.endsWith("o")) && (words.contains(StringsKt.dropLast(word, 1) + "o") || words.contains(StringsKt.dropLast(word, 1) + "a"));
  }

  public GenderVariantPredicate(ArrayList words) {
    super(1);
    this.words = words;
  }

  public final List<String> words;
}
