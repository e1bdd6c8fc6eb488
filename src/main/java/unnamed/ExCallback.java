/*
 * Adapts one of two EventHistoryLoader handlers to a one-argument function, carrying the flag and
 * index to pass along. Kind 0 casts the argument to Result.Success and calls dispatchSuccess. Any
 * other kind casts it to Result.Error and calls dispatchFailure, so an argument of the wrong type
 * throws ClassCastException. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExCallback implements Function1 {
  public final int kind;
  public final EventHistoryLoader target;
  public final boolean flag;
  public final int index;

  public ExCallback(EventHistoryLoader target, boolean flag, int index, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
    this.index = index;
  }

  @Override
  public final Object invoke(Object result) {
    switch (kind) {
      case 0:
        target.dispatchSuccess(flag, index, (Result.Success)result);
        return Unit.INSTANCE;
      default:
        target.dispatchFailure(flag, index, (Result.Error)result);
        return Unit.INSTANCE;
    }
  }
}
