/*
 * Wraps a one-argument callback and its captured SingleOp as a no-argument function, so code that
 * takes a Function0 can fire onClick with that op later.
 */
package app.dispatch4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.extra.SingleOp;

public final class Function1InvokeAction implements Function0 {
  public final int $id;
  
  public final Function1 onClick;
  
  public final SingleOp opType;
  
  public Function1InvokeAction(Function1 paramFunction1, SingleOp paramSingleOp, int paramInt) {
    this.$id = paramInt;
    this.onClick = paramFunction1;
    this.opType = paramSingleOp;
  }
  
  @Override
  public final Object invoke() {
    // Every $id takes the same path: onClick receives opType, its return value is dropped, and
    // Unit is returned.
    switch (this.$id) {
      default:
        this.onClick.invoke(this.opType);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    this.onClick.invoke(this.opType);
    return Unit.INSTANCE;
  }
}
