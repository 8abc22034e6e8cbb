/*
 * Returns true when the word contains at least one digit or hyphen anywhere, for example
 * "guarda-chuva" or "abc1".
 */
package app.callbacks;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DigitOrHyphenPredicate extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object s) {
    String word = (String) s;
    Intrinsics.checkNotNullParameter(word, "s");
    // The pattern is compiled on every call. find() searches for any match inside the word rather
    // than matching the whole string.
    Pattern pattern = Pattern.compile("[\\d-]");
    Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
    return pattern.matcher(word).find();
  }

  public static final DigitOrHyphenPredicate INSTANCE = new DigitOrHyphenPredicate();

  public DigitOrHyphenPredicate() {
    super(1);

  }

}
