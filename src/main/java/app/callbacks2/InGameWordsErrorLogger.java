package app.callbacks2;

import app.model.Unit;
import app.function.Function1;
import ua.Intrinsics;
import ua.Lambda;

/**
 * The argument is cast to Exception, so anything else throws ClassCastException. INSTANCE holds no
 * state and is shared.
 */
public final class InGameWordsErrorLogger extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object correctWordObj) {
    final Exception errorObj = (Exception) correctWordObj;
    Intrinsics.checkNotNullParameter(errorObj, "it");
    final Exception e = errorObj;
    jb.a_2.a.c(e, "loadInGameWords: " + e);
    return Unit.INSTANCE;
  }

  public static final InGameWordsErrorLogger INSTANCE = new InGameWordsErrorLogger();

  public InGameWordsErrorLogger() {
    super(1);

  }

}
