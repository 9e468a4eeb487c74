/*
 * Stores the arguments of one of four composable screens so the call can be replayed later with a
 * fresh Composer. Each constructor fixes $id (0, 1, 2, or 3 for the default branch) and fills the
 * generic slots f1 to f6 and i2 in its own order. invoke casts the slots back in that same order,
 * so a constructor and its case must change together. The second invoke argument must be an
 * Integer and is only unboxed; each case works out its own flags.
 */
package app.dispatch4;

import androidx.lifecycle.J_2;

import app.core2.Composer;
import app.core2.Updater;
import app.discover.DiscoverFeed;
import app.launch.MoodScreenKt;
import app.layout.LayoutOptions;
import app.model.extra.SingleOp;
import pager.PagerState;
import app.ui.Modifier2;
import app.ui.lambdas.SlotLayouts;

import com.bumptech.glide.c_2;

import compose.runtime.ComposableLambda;

import discover.DiscoverComposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
  /**
   * Selects the case in invoke; each constructor sets it once, and it never changes afterward.
   */
  public final int $id;
  
  /**
   * f1 to f6 hold different types for each $id, as the constructors below show; a mismatch only
   * appears as a ClassCastException in invoke.
   */
  public final Object f1;
  
  public final Object f2;
  
  public final Object f3;
  
  public final Object f4;
  
  public final Object f5;
  
  public final Object f6;
  
  /**
   * For ids 0 and 2, i2 holds the caller's flags. For ids 1 and 3 it holds a plain int passed on
   * to the screen, and fixed flags are used instead.
   */
  public final int i2;
  
  /**
   * Id 2, the discover content: pager state, three lists, the feed and a callback go into f1 to f6
   * in argument order.
   */
  public ComposeDispatchLambda(PagerState paramPagerState, ArrayList paramArrayList1, ArrayList paramArrayList2, ArrayList paramArrayList3, DiscoverFeed paramDiscoverFeed, Function1 paramFunction1, int paramInt1) {
    this.$id = 2;
    this.f1 = paramPagerState;
    this.f2 = paramArrayList1;
    this.f3 = paramArrayList2;
    this.f4 = paramArrayList3;
    this.f5 = paramDiscoverFeed;
    this.f6 = paramFunction1;
    this.i2 = paramInt1;
  }
  
  /**
   * Id 0, the call to c_2.e: its slots are filled in argument order and its flags go to i2.
   */
  public ComposeDispatchLambda(Modifier2 paramModifier2, String paramString, List paramList, SingleOp paramSingleOp, Function1 paramFunction1, Function0 paramFunction0, int paramInt1) {
    this.$id = 0;
    this.f1 = paramModifier2;
    this.f2 = paramString;
    this.f3 = paramList;
    this.f4 = paramSingleOp;
    this.f5 = paramFunction1;
    this.f6 = paramFunction0;
    this.i2 = paramInt1;
  }
  
  /**
   * Id 1: the first int goes to i2 and the last int parameter is not stored, so invoke uses a
   * constant flag value for this case.
   */
  public ComposeDispatchLambda(Modifier2 paramModifier2, int paramInt1, J_2 paramJ_2, Function1 paramFunction1, Function0 paramFunction01, Function0 paramFunction02, Function0 paramFunction03, int paramInt2) {
    this.$id = 1;
    this.f1 = paramModifier2;
    this.i2 = paramInt1;
    this.f2 = paramJ_2;
    this.f3 = paramFunction1;
    this.f4 = paramFunction01;
    this.f5 = paramFunction02;
    this.f6 = paramFunction03;
  }
  
  /**
   * Id 3: the first int goes to i2, which SlotLayout receives as its first argument, ahead of the
   * functions.
   */
  public ComposeDispatchLambda(int paramInt1, Function2 paramFunction2, ComposableLambda paramComposableLambda1, ComposableLambda paramComposableLambda2, Function2 paramFunction21, LayoutOptions paramLayoutOptions, ComposableLambda paramComposableLambda3, int paramInt2) {
    this.$id = 3;
    this.f1 = paramFunction2;
    this.i2 = paramInt1;
    this.f2 = paramComposableLambda1;
    this.f3 = paramComposableLambda2;
    this.f4 = paramFunction21;
    this.f5 = paramLayoutOptions;
    this.f6 = paramComposableLambda3;
  }
  
  // Each $id restores the captured arguments of one composable call and re-invokes it
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2) {
    switch (this.$id) {
      case 0: {
        Modifier2 modifier2 = (Modifier2)this.f1;
        String str = (String)this.f2;
        List list = (List)this.f3;
        SingleOp singleOp = (SingleOp)this.f4;
        Function1 function1 = (Function1)this.f5;
        Function0 function0 = (Function0)this.f6;
        ((Integer)paramObject2).intValue();
        // The stored flags with bit 0 set, for example 8 becoming 9, are passed through
        // Updater.updateFlags.
        int flags = Updater.updateFlags(this.i2 | 0x1);
        c_2.e(modifier2, str, list, singleOp, function1, function0, (Composer)paramObject1, flags);
        return Unit.INSTANCE;
      }
      case 1: {
        Modifier2 modifier2 = (Modifier2)this.f1;
        J_2 lifecycle = (J_2)this.f2;
        Function1 function1 = (Function1)this.f3;
        Function0 function0 = (Function0)this.f4;
        Function0 function01 = (Function0)this.f5;
        Function0 function02 = (Function0)this.f6;
        ((Integer)paramObject2).intValue();
        // Fixed at 3073 instead of read from a field, because this case uses i2 for the mood
        // screen's int argument.
        int flags = Updater.updateFlags(3073);
        MoodScreenKt.showMoodScreen(modifier2, this.i2, lifecycle, function1, function0, function01, function02, (Composer)paramObject1, flags);
        return Unit.INSTANCE;
      }
      case 2: {
        PagerState pagerState = (PagerState)this.f1;
        ArrayList arrayList1 = (ArrayList)this.f2;
        ArrayList arrayList2 = (ArrayList)this.f3;
        ArrayList arrayList3 = (ArrayList)this.f4;
        DiscoverFeed discoverFeed = (DiscoverFeed)this.f5;
        Function1 function1 = (Function1)this.f6;
        ((Integer)paramObject2).intValue();
        int flags = Updater.updateFlags(this.i2 | 0x1);
        DiscoverComposables.DiscoverContent(pagerState, arrayList1, arrayList2, arrayList3, discoverFeed, function1, (Composer)paramObject1, flags);
        return Unit.INSTANCE;
      }
      default: {
        Function2 function2 = (Function2)this.f1;
        ComposableLambda composableLambda1 = (ComposableLambda)this.f2;
        ComposableLambda composableLambda2 = (ComposableLambda)this.f3;
        Function2 function21 = (Function2)this.f4;
        LayoutOptions layoutOptions = (LayoutOptions)this.f5;
        ComposableLambda composableLambda3 = (ComposableLambda)this.f6;
        ((Integer)paramObject2).intValue();
        // Again a fixed value, 24577, because i2 here carries SlotLayout's first argument rather
        // than flags.
        int flags = Updater.updateFlags(24577);
        SlotLayouts.SlotLayout(this.i2, function2, composableLambda1, composableLambda2, function21, layoutOptions, composableLambda3, (Composer)paramObject1, flags);
        return Unit.INSTANCE;
      }
    } 
  }
}
