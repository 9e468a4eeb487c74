/*
 * Pointer input handler that waits for taps and passes each tap to a ThumbPlacement built from the
 * captured bar width, bar list, padding and callback. Mode 0 passes the list as given. Mode 1
 * casts it to ArrayList first, matching ThumbPlacement's mode 1, which indexes the list directly.
 * detectTapGestures gets null as its second argument and 7 as its last.
 */
package app.drink.statistics;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.dispatch3.TapGestures;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;

import pointer.ScreenHost;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragHandler implements PointerInputEventHandler {
    public final int mode;
    public final float barWidth;
    public final List bars;
    public final float padding;
    public final Function2 onDrag;

    public DragHandler(float barWidth, List list, float padding, Function2 onDrag, int mode) {
        this.mode = mode;
        this.barWidth = barWidth;
        this.bars = list;
        this.padding = padding;
        this.onDrag = onDrag;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(ScreenHost screenHost, Continuation2 continuation) {
        switch (this.mode) {
            case 0: {
                Object result = TapGestures.detectTapGestures(screenHost, null, new ThumbPlacement(screenHost, this.barWidth, this.bars, this.padding, this.onDrag, 0), continuation, 7);
                // Any result other than COROUTINE_SUSPENDED is reported as Unit. The suspend
                // marker itself is passed back unchanged, so the caller suspends too.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // This cast throws ClassCastException if the captured list is not an ArrayList.
                ArrayList bars = (ArrayList) this.bars;
                Object result = TapGestures.detectTapGestures(screenHost, null, new ThumbPlacement(screenHost, this.barWidth, bars, this.padding, this.onDrag, 1), continuation, 7);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
