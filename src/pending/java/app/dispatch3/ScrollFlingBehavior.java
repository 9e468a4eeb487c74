/*
 * Runs a fling by turning a one-axis velocity into a packed offset and dispatching it through
 * OverscrollHelper with source 2, which scales edge pulls by 4.
 */
package app.dispatch3;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class ScrollFlingBehavior implements CoroutineScope {
    public final OverscrollHelper dispatcher;
    public final MessageChannel scrollState;

    public ScrollFlingBehavior(MessageChannel messageChannel, OverscrollHelper overscrollHelper) {
        this.scrollState = messageChannel;
        this.dispatcher = overscrollHelper;
    }

    @Override
    public final float performFling(float f) {
        MessageChannel messageChannel = this.scrollState;
        boolean shouldScrollForward = ((Boolean) messageChannel.isFlinging.invoke()).booleanValue();
        // A nonzero velocity while isFlinging returns false throws FlingCancellationException; a
        // zero velocity passes through even then.
        if (Math.abs(f) != 0.0f && !shouldScrollForward) {
            throw new FlingCancellationException();
        }
        long velocity = messageChannel.preprocessDelta(messageChannel.singleAxisOffset(f));
        // The result is the consumed offset after postprocessDelta and offsetToFloat.
        return messageChannel.offsetToFloat(messageChannel.postprocessDelta(this.dispatcher.dispatchScroll(2, velocity)));
    }
}
