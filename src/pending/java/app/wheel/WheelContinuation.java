/*
 * Continuation that resumes WheelSettings.isWheelTabEntranceEnabled by storing the resume value,
 * marking label and calling that method again with itself.
 */
package app.wheel;

import coroutines.jvm.ContinuationImpl;

public final class WheelContinuation extends ContinuationImpl {
    public int label;
    public final WheelSettings owner;
    public Object result;

    public WheelContinuation(WheelSettings wheelSettings, ContinuationImpl continuation) {
        super(continuation);
        this.owner = wheelSettings;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        WheelSettings wheelSettings = this.owner;
        return wheelSettings.isWheelTabEntranceEnabled(this);
    }
}
