/*
 * Replays one of four composable calls with the modifier, block and flags captured at
 * construction, when invoked with a ComposeSession and an Integer. Kinds 0, 1 and 2 pick fixed
 * targets, and every other kind picks the fourth.
 */
package ad.compose;

import app.ui.common.AppUtilsKt;
import A0.Modifier2;
import app.routine.detail.RoutineGraphComposablesKt;
import runtime.ComposeSession;
import runtime.RuntimeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
   public final int kind;
   public final Modifier2 receiver;
   public final Function0 block;
   /**
    * Captured flag bits. Bit 0 is forced on before each replay, so 6 becomes 7 before
    * updateChangedFlags sees it.
    */
   public final int changedFlags;

   public ComposeDispatchLambda(Modifier2 receiver, Function0 block, int changedFlags, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.block = block;
      this.changedFlags = changedFlags;
   }

   public final Object invoke(Object composerArg, Object flagsArg) {
      // A composerArg that is not a ComposeSession throws here, and the next line throws if
      // flagsArg is null or not an Integer.
      ComposeSession composer = (ComposeSession)composerArg;
      ((Integer)flagsArg).intValue();
      switch (this.kind) {
         case 0:
            AppUtilsKt.RenderFooterButton(this.receiver, this.block, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 1:
            RoutineGraphComposablesKt.RetryBanner(this.receiver, this.block, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 2:
            android.support.v4.media.session.a_2.p(this.receiver, this.block, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         default:
            android.support.v4.media.session.a_2.q(this.receiver, this.block, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
      }
   }
}
