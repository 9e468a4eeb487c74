/*
 * Resumption state for LoginFragment.handleLoginResult. On resume the incoming value is kept in
 * result, label is marked, and handleLoginResult is called again with a null second argument and
 * this object; its return value is passed straight back.
 */
package app.login;

import app.auth.LoginWay;

import app.continuation.Continuation2;

public final class LoginContinuation extends Continuation2 {
  public Object result;
  
  public int label;
  
  public LoginWay provider;
  
  public final LoginFragment owner;
  
  public LoginContinuation(LoginFragment paramLoginFragment, Continuation2 paramContinuation) {
    super(paramContinuation);
    this.owner = paramLoginFragment;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // The sign bit tells the suspend method it is being resumed
    this.label |= Integer.MIN_VALUE;
    return LoginFragment.handleLoginResult(this.owner, null, (Continuation2)this);
  }
}
