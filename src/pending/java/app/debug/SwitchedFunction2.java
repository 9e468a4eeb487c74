/*
 * Holds the receiver, two arguments and the recorded changed flags of one composable call, so the
 * call can be replayed as a two-argument Compose callback. The variant picks which of five targets
 * the receiver is cast to and called. Every target gets the Composer from the first argument, and
 * the second argument is never read. A receiver or argument of the wrong type for the variant
 * throws ClassCastException when invoked.
 */
package app.debug;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.module.debug.DebugInappSubscribeFragment;
import life.enerjoy.alarm.module.debug.recommend.DebugRecommendTaskFragment;

import core.Composer;
import app.core2.MutableState2;
import app.core2.Updater;

import app.alarm.edit.RepeatFragment;

import A0.Modifier2;

import compose.runtime.ComposableLambda;

import app.savedstate.FilterHolder;

public final class SwitchedFunction2 implements Function2 {
    public final int variant;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order is changed first, then variant, then the receiver and its two arguments.
     */
    public SwitchedFunction2(int changed, int variant, Object receiver, Object first, Object second) {
        this.variant = variant;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    // Re-invokes the composable selected by variant with the recorded changed flags.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        Object obj3 = this.second;
        Object obj4 = this.first;
        Object obj5 = this.receiver;
        switch (i) {
            case 0:
                // Variants 0, 2 and 3 and the default all set bit 0 before calling
                // updateChangedFlags, so a recorded 4 passes updateChangedFlags(5).
                MutableState2 mutableState2 = (MutableState2) obj4;
                ArrayList arrayList = (ArrayList) obj3;
                ((DebugInappSubscribeFragment) obj5).renderInappEntry(mutableState2, arrayList, (Composer) obj, Updater.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                // Variant 1 works the other way round: it applies updateChangedFlags to the
                // recorded value first and then sets bit 0 on the result. A recorded 4 therefore
                // gives updateChangedFlags(4) | 1.
                int changedFlags = Updater.updateChangedFlags(i2) | 1;
                ((ComposableLambda) obj5).invoke(obj4, obj3, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = Updater.updateChangedFlags(i2 | 1);
                ((DebugRecommendTaskFragment) obj5).RecommendButton((Modifier2) obj4, (Function0) obj3, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = Updater.updateChangedFlags(i2 | 1);
                ((FilterHolder) obj5).provide(obj4, (ComposableLambda) obj3, composer3, changedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int changedFlags4 = Updater.updateChangedFlags(i2 | 1);
                int i4 = RepeatFragment.DEFAULT_INDEX;
                ((RepeatFragment) obj5).drawActionButton((Modifier2) obj4, (Function0) obj3, composer4, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
