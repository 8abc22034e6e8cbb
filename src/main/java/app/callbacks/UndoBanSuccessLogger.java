/*
 * Ignores its argument, writes the fixed debug line "undo ban: success" through Timber and returns
 * Unit. A single stateless INSTANCE is shared.
 */
package app.callbacks;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UndoBanSuccessLogger extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object result) {
    Timber.d("undo ban: success");
    return Unit.INSTANCE;
  }

  public static final UndoBanSuccessLogger INSTANCE = new UndoBanSuccessLogger();

  public UndoBanSuccessLogger() {
    super(1);

  }

}
