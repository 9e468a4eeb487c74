/*
 * Resumption state for LoginHomeFragment.signIn, with a slot for the chosen LoginWay. Each resume
 * records the incoming value in result, marks label, and calls signIn again with this object,
 * returning its result unchanged.
 */
package app.login;

import app.auth.LoginWay;

import app.continuation.Continuation2;

public final class SignInContinuation extends Continuation2 {
  public Object result;
  
  public int label;
  
  public LoginWay provider;
  
  public final LoginHomeFragment owner;
  
  public SignInContinuation(LoginHomeFragment paramLoginHomeFragment, Continuation2 paramContinuation) {
    super(paramContinuation);
    this.owner = paramLoginHomeFragment;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // The sign bit tells the suspend method it is being resumed
    this.label |= Integer.MIN_VALUE;
    return this.owner.signIn((Continuation2)this);
  }
}
