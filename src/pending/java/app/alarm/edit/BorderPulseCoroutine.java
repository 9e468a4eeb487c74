/*
 * Starts two child animations, one on the top Animatable border and one on the bottom, but only
 * once a packed size held in state is positive in both halves. create copies the captured states,
 * animatables and stroke width into a fresh instance and stores the scope there. invoke runs that
 * copy once with Unit. invokeSuspend reads the active flag to choose which pair of
 * SliderAnimationCoroutine variants to launch in the caller's scope, then returns Unit.
 */
package app.alarm.edit;

import alarm.habit.edit.SliderAnimationCoroutine;

import anim.core.Animatable;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import app.core2.MutableState;
import app.core2.MutableState2;

import app.guide.PreferenceKeys;

import app.util4.AppHelpers;

import coroutine.CoroutineSingletons;

import coroutines.Continuation2;

import geometry.PackedSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import suspending.SuspendLambda;

public final class BorderPulseCoroutine extends SuspendLambda implements Function2 {
    /**
     * Set by create before invokeSuspend reads it as the CoroutineScope for launching children;
     * the constructor leaves it null.
     */
    public Object scope;
    public final MutableState2 sizeState;
    public final MutableState activeState;
    public final Animatable topBorder;
    public final float strokeWidth;
    public final Animatable bottomBorder;

    public BorderPulseCoroutine(MutableState2 state, MutableState alphaState, Animatable topBorder, float strokeWidth, Animatable bottomBorder, Continuation2 continuation) {
        super(2, continuation);
        this.sizeState = state;
        this.activeState = alphaState;
        this.topBorder = topBorder;
        this.strokeWidth = strokeWidth;
        this.bottomBorder = bottomBorder;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        float borderWidthPx = this.strokeWidth;
        Animatable secondBorder = this.bottomBorder;
        BorderPulseCoroutine coroutine = new BorderPulseCoroutine(this.sizeState, this.activeState, this.topBorder, borderWidthPx, secondBorder, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every invocation works on a new instance from create, so the scope stored for one run is
        // not shared with another.
        BorderPulseCoroutine coroutine = (BorderPulseCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before anything is launched.
        AppHelpers.throwOnFailure(result);
        PreferenceKeys keys = EditGoalUnitDialog.companion;
        // For example, packed 0x0000012C000000C8 gives width 300 and height 200 and passes. A
        // value with either half zero, or with a half whose top bit is set (negative as int),
        // skips every launch and returns Unit.
        MutableState2 state = this.sizeState;
        // width in the upper 32 bits, height in the lower 32 bits; animate only once both are laid out
        if (((int) (((PackedSize) state.getValue()).packed >> 32)) > 0 && ((int) (((PackedSize) state.getValue()).packed & 4294967295L)) > 0) {
            boolean isActive = (boolean) (Boolean) this.activeState.getValue();
            Animatable secondBorder = this.bottomBorder;
            Animatable topBorder = this.topBorder;
            float strokeWidth = this.strokeWidth;
            // The flag picks the variant code passed to SliderAnimationCoroutine: 2 and 3 when
            // true, 4 and 5 when false, one code per border.
            if (isActive) {
                // Neither launch result is awaited here, so both border animations are left
                // running in coroutineScope while invokeSuspend returns.
                CoroutineBuilders.launch(coroutineScope, null, null, new SliderAnimationCoroutine(topBorder, strokeWidth, state, null, 2), 3);
                CoroutineBuilders.launch(coroutineScope, null, null, new SliderAnimationCoroutine(secondBorder, strokeWidth, state, null, 3), 3);
            } else {
                CoroutineBuilders.launch(coroutineScope, null, null, new SliderAnimationCoroutine(topBorder, strokeWidth, state, null, 4), 3);
                CoroutineBuilders.launch(coroutineScope, null, null, new SliderAnimationCoroutine(secondBorder, strokeWidth, state, null, 5), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
