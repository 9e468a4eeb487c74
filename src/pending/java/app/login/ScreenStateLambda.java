/*
 * Gives a LoginHomeFragment's view-model pieces as a no-argument function: id 0 returns its
 * view-model store, and any other id returns its default creation extras, read from the owner on
 * each call.
 */
package app.login;

import kotlin.jvm.functions.Function0;

public final class ScreenStateLambda implements Function0 {
  public final int $id;
  
  public final LoginHomeFragment owner;
  
  public ScreenStateLambda(LoginHomeFragment paramLoginHomeFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLoginHomeFragment;
  }
  
  @Override
  public final Object invoke() {
    switch (this.$id) {
      default:
        return this.owner.getDefaultViewModelCreationExtras();
      case 0:
        break;
    } 
    return this.owner.getViewModelStore();
  }
}
