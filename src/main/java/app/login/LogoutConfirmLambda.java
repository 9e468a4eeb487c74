/*
 * Confirm and cancel actions for a LogoutConfirmFragment, chosen by $id. Any nonzero id just
 * dismisses the dialog. Id 0 first reports the current appleEnabledState value as "isDelete"
 * through the activity's fragment manager and only then dismisses, so the result is posted before
 * the fragment goes away.
 */
package app.login;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compat.Bundles;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class LogoutConfirmLambda implements Function0 {
  public final int $id;
  
  public final LogoutConfirmFragment owner;
  
  public LogoutConfirmLambda(LogoutConfirmFragment paramLogoutConfirmFragment, int paramInt) {
    this.$id = paramInt;
    this.owner = paramLogoutConfirmFragment;
  }
  
  @Override
  public final Object invoke() {
    LogoutConfirmFragment fragment = this.owner;
    switch (this.$id) {
      default:
        fragment.dismiss();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    FragmentActivity deviceInfoProvider = fragment.getActivity();
    // With no activity or no fragment manager, no result is sent, but the dialog is still
    // dismissed below.
    if (deviceInfoProvider != null) {
      FragmentManager context2 = deviceInfoProvider.getSupportFragmentManager();
      if (context2 != null) {
        Boolean isDelete = (Boolean) fragment.appleEnabledState.getValue();
        // Hands the confirmation back to the caller under the "logoutConfirm" key
        context2.setFragmentResult("logoutConfirm", Bundles.bundleOf(new Pair[] { new Pair<>("isDelete", isDelete) })); 
      }
    } 
    fragment.dismiss();
    return Unit.INSTANCE;
  }
}
