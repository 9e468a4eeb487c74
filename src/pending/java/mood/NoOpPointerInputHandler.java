/*
 * Pointer input handler singleton that ignores the host and continuation and returns Unit at once,
 * so it never suspends and installs no gesture handling.
 */
package mood;

import input.ScreenHost;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import coroutines.Continuation2;

import kotlin.Unit;

public final class NoOpPointerInputHandler implements PointerInputEventHandler {
    public static final NoOpPointerInputHandler instance = new NoOpPointerInputHandler();

    @Override
    public final Object invoke(ScreenHost screenHost, Continuation2 continuation) {
        return Unit.INSTANCE;
    }
}
