/*
 * Two actions on a LoginFragment behind one no-argument function: id 0 returns a new
 * AppleLoginHelper built from the owner, and any other id dismisses the owner and returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog.BaseDialogFragment;

public final class LoginScreenLambda2 implements Function0 {
  public final int $id;
  
  public final LoginFragment owner;
  
  public LoginScreenLambda2(LoginFragment paramLoginFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLoginFragment;
  }
  
  @Override
  public final Object invoke() {
    BaseDialogFragment fragment;
    switch (this.$id) {
      default:
        fragment = this.owner;
        fragment.dismiss();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    fragment = this.owner;
    return new AppleLoginHelper((BaseDialogFragment)fragment);
  }
}
