/*
 * True when the word ends in "s" and the word without that "s" appears in wordsRef's current list
 * or in words. For example, "casas" is true when "casa" is present.
 */
package app.callbacks;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PluralWordPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    final String word = (String) s;
    Intrinsics.checkNotNullParameter(word, "s");
    boolean result;
    // The endsWith test runs first, so the two lists are only combined for words ending in a
    // lowercase "s". "CASAS" fails at once.
    if (word.endsWith("s") && CollectionsKt.plus(wordsRef.element, words).contains(StringsKt.dropLast(word, 1))) {
      result = true;
    } else {
      result = false;
    }
    return Boolean.valueOf(result);
  }

  /**
   * wordsRef is kept by reference, so a list assigned to it after construction is the one
   * searched.
   */
  public PluralWordPredicate(final ArrayList words, ObjectRef wordsRef) {
    super(1);
    this.words = words;
    this.wordsRef = wordsRef;
  }

  public final List<String> words;
  public final ObjectRef<List<String>> wordsRef;
}
