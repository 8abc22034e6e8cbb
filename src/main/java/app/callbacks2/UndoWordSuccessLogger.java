package app.callbacks2;

import app.model.Unit;
import app.function.Function1;
import ua.Lambda;

/**
 * Ignores its argument. INSTANCE holds no state and is shared by every caller.
 */
public final class UndoWordSuccessLogger extends Lambda implements Function1 {
  
  @Override
  public final Object invoke(Object result) {
    jb.a_2.a.a("undo word: success");
    return Unit.INSTANCE;
  }

  public static final UndoWordSuccessLogger INSTANCE = new UndoWordSuccessLogger();

  public UndoWordSuccessLogger() {
    super(1);

  }

}
