/*
 * Supplies a LoginFragment's view-model store or its default creation extras as a no-argument
 * function. Ids 0 and 2 return getViewModelStore, while 1 and every other id return
 * getDefaultViewModelCreationExtras. Each call reads the value from the owner again.
 */
package app.login;

import kotlin.jvm.functions.Function0;

public final class LoginStateLambda implements Function0 {
  public final int $id;
  
  public final LoginFragment owner;
  
  public LoginStateLambda(LoginFragment paramLoginFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLoginFragment;
  }
  
  @Override
  public final Object invoke() {
    switch (this.$id) {
      default:
        return this.owner.getDefaultViewModelCreationExtras();
      case 2:
        return this.owner.getViewModelStore();
      case 1:
        return this.owner.getDefaultViewModelCreationExtras();
      case 0:
        break;
    } 
    return this.owner.getViewModelStore();
  }
}
