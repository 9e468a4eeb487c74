package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.account.AccountActions;
import app.auth.LoginWay;
import app.flow.LoginStep;
import app.navigation.DialogLauncher;

public final class LoginActionLambda implements Function0 {
  public final int $id;
  
  public final LoginHomeFragment owner;
  
  public LoginActionLambda(LoginHomeFragment paramLoginHomeFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLoginHomeFragment;
  }
  
  @Override
  public final Object invoke() {
    // Ids 5, 6 and 7 assign loginWay before calling startLogin. Id 1 and the default both open a
    // new LoginFragment after setting the step: SignIn for 1, SignUp otherwise.
    switch (this.$id) {
      default:
        this.owner.getLoginViewModel().setStep(LoginStep.SignUp);
        DialogLauncher.show(new LoginFragment(), null, 7);
        return Unit.INSTANCE;
      case 7:
        this.owner.loginWay = LoginWay.Apple;
        this.owner.startLogin();
        return Unit.INSTANCE;
      case 6:
        this.owner.loginWay = LoginWay.Google;
        this.owner.startLogin();
        return Unit.INSTANCE;
      case 5:
        this.owner.loginWay = LoginWay.Facebook;
        this.owner.startLogin();
        return Unit.INSTANCE;
      case 4:
        this.owner.dismiss();
        return Unit.INSTANCE;
      case 3:
        AccountActions.launch(this.owner.getAccountHelper(), this.owner.getDeviceInfoProvider());
        return Unit.INSTANCE;
      case 2:
        this.owner.getAccountHelper().attach(this.owner);
        return Unit.INSTANCE;
      case 1:
        this.owner.getLoginViewModel().setStep(LoginStep.SignIn);
        DialogLauncher.show(new LoginFragment(), null, 7);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    // $id 0 is the only branch that returns a new object rather than Unit.
    return new AppLoginHelper(this.owner);
  }
}
