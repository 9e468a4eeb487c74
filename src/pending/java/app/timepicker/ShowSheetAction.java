/*
 * Starts a DragSettleAction coroutine in the given scope, built from the visible flag, the offsetX
 * Animatable and componentHeight. invoke returns Unit without waiting for it.
 */
package app.timepicker;

import anim.core.Animatable;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowSheetAction implements Function0 {
    public final float componentHeight;
    public final Animatable offsetX;
    public final CoroutineScope scope;
    public final boolean visible;

    public ShowSheetAction(CoroutineScope scope, boolean visible, Animatable offsetX, float componentHeight) {
        this.scope = scope;
        this.visible = visible;
        this.offsetX = offsetX;
        this.componentHeight = componentHeight;
    }

    @Override
    public final Object invoke() {
        // A new DragSettleAction is built on every invoke, so repeated calls launch separate
        // coroutines that work on the same Animatable.
        CoroutineBuilders.launch(scope, null, null, new DragSettleAction(visible, offsetX, componentHeight, null), 3);
        return Unit.INSTANCE;
    }
}
