/*
 * Holds the suspended state of the owner's signIn call; result, label and the awaited job are kept
 * here between suspensions. Each resume stores the incoming value in result, marks label, and
 * re-enters signIn with this object, returning whatever signIn returns.
 */
package app.login;

import app.coroutines.AwaitJob;

import app.continuation.Continuation2;

public final class IndexedItemContinuation extends Continuation2 {
  public Object result;
  
  public int label;
  
  public AwaitJob state;
  
  public final AppLoginHelper owner;
  
  public IndexedItemContinuation(AppLoginHelper paramAppLoginHelper, Continuation2 paramContinuation) {
    super(paramContinuation);
    this.owner = paramAppLoginHelper;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // The sign bit tells the suspend method it is being resumed
    this.label |= Integer.MIN_VALUE;
    return this.owner.signIn((Continuation2)this);
  }
}
