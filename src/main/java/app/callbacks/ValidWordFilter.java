/*
 * Marks words that fall outside the accepted form, returning true for words to flag rather than
 * keep. Length is counted in UTF-16 units.
 */
package app.callbacks;

import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValidWordFilter extends Lambda implements Function1 {
  
  // True when the word is shorter than 3, longer than 10 or contains a digit
  @Override
  public final Object invoke(Object it) {
    String word = (String) it;
    Intrinsics.checkNotNullParameter(word, "it");
    boolean result;
    // Words under 3 characters return true without compiling the pattern. For example, "ab" gives
    // true.
    if (word.length() >= 3) {
      Pattern pattern = Pattern.compile("[0-9]");
      Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
      // Both conditions must hold to give false. "casa" gives false, while the 11-letter
      // "abcdefghijk" and "abc1" give true.
      if (!pattern.matcher(word).find() && word.length() <= 10) {
        result = false;
      } else {
        result = true;
      }
    } else {
      result = true;
    }
    return Boolean.valueOf(result);
  }

  public static final ValidWordFilter INSTANCE = new ValidWordFilter();

  public ValidWordFilter() {
    super(1);

  }

}
