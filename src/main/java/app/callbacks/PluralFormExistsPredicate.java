/*
 * True when the word with "s" appended appears in the list held by wordsRef or in the captured
 * words list. For example, "casa" is true if "casas" is in either list.
 */
package app.callbacks;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PluralFormExistsPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    String word = (String) s;
    Intrinsics.checkNotNullParameter(word, "s");
    // wordsRef.element is read on every call, so a later reassignment of the ref is seen. The
    // combined list is built fresh each time.
    return CollectionsKt.plus(wordsRef.element, words).contains(word + "s");
  }

  public PluralFormExistsPredicate(ArrayList words, ObjectRef wordsRef) {
    super(1);
    this.words = words;
    this.wordsRef = wordsRef;
  }

  public final ObjectRef<List<String>> wordsRef;
  public final List<String> words;
}
