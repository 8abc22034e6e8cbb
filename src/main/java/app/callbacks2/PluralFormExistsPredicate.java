package app.callbacks2;

import java.util.ArrayList;
import java.util.List;
import app.function.Function1;
import ua.Intrinsics;
import ua.Lambda;
import ua.ObjectRef;

/**
 * Appends a lowercase "s" only, and the match is exact and case-sensitive. wordsRef.element is
 * read at each call.
 */
public final class PluralFormExistsPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    String s2 = (String) s;
    Intrinsics.checkNotNullParameter(s2, "s");
    return ma.g_2.F(wordsRef.element, words).contains(s2 + "s");
  }

  public PluralFormExistsPredicate(ArrayList words, ObjectRef wordsRef) {
    super(1);
    this.words = words;
    this.wordsRef = wordsRef;
  }

  public final ObjectRef<List<String>> wordsRef;
  public final List<String> words;
}
