/*
 * Bundles the actions a LoginHomeFragment needs into one no-argument function, with $id choosing
 * the action. Most cases act on the owner and return Unit. Id 0 instead returns a new
 * AppleLoginHelper bound to the owner, so whoever calls that instance gets a helper object back
 * rather than a side effect.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.auth.LoginWay;
import state.LoginStep;
import app.dialog.DialogLauncher;

public final class LoginActionLambda implements Function0 {
  public final int $id;
  
  public final LoginHomeFragment owner;
  
  public LoginActionLambda(LoginHomeFragment paramLoginHomeFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLoginHomeFragment;
  }
  
  @Override
  public final Object invoke() {
    switch (this.$id) {
      default:
        // Any id outside 0 to 7 opens the LoginFragment dialog at the SignUp step; id 1 opens it
        // at SignIn.
        this.owner.getLoginViewModel().setStep(LoginStep.SignUp);
        DialogLauncher.show(new LoginFragment(), null, 7);
        return Unit.INSTANCE;
      case 7:
        // Ids 5 to 7 store the provider before calling startObserving, so observation begins with
        // the chosen login method already set.
        this.owner.setLoginMethod(LoginWay.Apple);
        this.owner.startObserving();
        return Unit.INSTANCE;
      case 6:
        this.owner.setLoginMethod(LoginWay.Google);
        this.owner.startObserving();
        return Unit.INSTANCE;
      case 5:
        this.owner.setLoginMethod(LoginWay.Facebook);
        this.owner.startObserving();
        return Unit.INSTANCE;
      case 4:
        this.owner.dismiss();
        return Unit.INSTANCE;
      case 3:
        this.owner.getAppleHelper().cancelPendingLogin();
        return Unit.INSTANCE;
      case 2:
        this.owner.getAppleHelper().registerResultListener();
        return Unit.INSTANCE;
      case 1:
        this.owner.getLoginViewModel().setStep(LoginStep.SignIn);
        DialogLauncher.show(new LoginFragment(), null, 7);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    return new AppleLoginHelper(this.owner);
  }
}
