package app.login;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compat.Bundles;

import app.state.StateFlowHolder;

import app.dialog.Context2;
import app.dialog.DeviceInfoProvider;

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
    // Only $id 0 reports a result. A null provider or context skips the report, yet the dialog is
    // still dismissed below.
    DeviceInfoProvider deviceInfoProvider = fragment.getDeviceInfoProvider();
    if (deviceInfoProvider != null) {
      Context2 context2 = deviceInfoProvider.getContext2();
      if (context2 != null) {
        // isDelete is read when the confirm action runs, so the value sent is the state at that
        // moment.
        Boolean isDelete = (Boolean)((StateFlowHolder)fragment.isDelete).getValue();
        // Hands the confirmation back to the caller under the "logoutConfirm" key
        context2.setResult(Bundles.bundleOf(new Pair[] { new Pair<>("isDelete", isDelete) }), "logoutConfirm"); 
      }
    } 
    fragment.dismiss();
    return Unit.INSTANCE;
  }
}
