/*
 * Holds resume state for ProcessRepository.pushProcess and, in invokeSuspend, re-enters that
 * method with itself.
 */
package app.coroutine2;

import continuation.Continuation2;

public final class PushProcessContinuation extends Continuation2 {
    public PushProcessContinuation(ProcessRepository processRepository, Continuation2 completion) {
        super(completion);
        this.repository = processRepository;
    }

    public Object result;
    public int label;
    public final ProcessRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.pushProcess(null, this);
    }
}
