/*
 * Turns a Kotlin one-argument function into a Play services task success listener, passing each
 * result straight to it. The switcher value chosen at construction only decides whether the
 * function reference is null-checked first.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackWrapper implements OnSuccessListener {
  
  public CallbackWrapper(final Function1 onSuccess, int switchCase) {
    this.switcher = switchCase;
    this.callback = onSuccess;
  }

  // Forwards the task result to the wrapped function; case 0 checks it for null first
  @Override
  public final void onSuccess(Object result) {
    switch (switcher) {
      case 0:
        // The null check applies to the wrapped function, not to the result, so a null callback
        // throws here before invoke.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
        break;
      default:
        callback.invoke(result);
    }
  }

  public final int switcher;
  public final Function1 callback;
}
