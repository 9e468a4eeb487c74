/*
 * Holds the saved locals and resume point of a suspended receipt save; on resume it stores the
 * incoming result and re-enters saveReceipt with itself as the continuation.
 */
package app.billing;

import continuations.ContinuationBase;
import coroutines.Continuation2;
import java.io.Serializable;
import receipts.Receipts;

public final class CoroutineStateMachine extends ContinuationBase {
    public String text;
    public String subtitle;
    public Receipts.SaveReceiptParam param;
    public Serializable title;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this as a resumption, so the re-entered function
        // reuses this object instead of building a new one.
        label |= 0x80000000;
        ReceiptSaver saver = ReceiptSaver.instance;
        return ReceiptSaver.saveReceipt(null, null, this);
    }

    public CoroutineStateMachine(Continuation2 continuation) {
        super(continuation);
    }
}
