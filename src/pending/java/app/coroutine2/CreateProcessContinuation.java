/*
 * Holds resume state for ProcessRepository.createProcess, including a savedLong slot, and in
 * invokeSuspend re-enters that method with itself.
 */
package app.coroutine2;

import continuation.Continuation2;

public final class CreateProcessContinuation extends Continuation2 {
    public CreateProcessContinuation(ProcessRepository processRepository, Continuation2 completion) {
        super(completion);
        this.repository = processRepository;
    }

    public Object result;
    public int label;
    public long savedLong;
    public final ProcessRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set, low bits kept: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createProcess(null, this);
    }
}
