/*
 * Logs an exception from loading in-game words at error level through Timber, with the exception
 * attached and also in the message. It returns Unit.
 */
package app.callbacks;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InGameWordsErrorLogger extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object error) {
    // An argument that is not an Exception throws ClassCastException before anything is logged.
    final Exception e = (Exception) error;
    Intrinsics.checkNotNullParameter(e, "it");
    Timber.e(e, "loadInGameWords: " + e);
    return Unit.INSTANCE;
  }

  public static final InGameWordsErrorLogger INSTANCE = new InGameWordsErrorLogger();

  public InGameWordsErrorLogger() {
    super(1);

  }

}
