/*
 * Continuation for ManageTaskScrollSource.awaitOffset: it stores the resumed value, sets the sign
 * bit of label and calls awaitOffset again with 0L and itself.
 */
package app.schedule;

public final class YContinuation extends pb.c_2 {

    public Object result;

    public int label;

    public final ManageTaskScrollSource owner;


    public YContinuation(ManageTaskScrollSource owner, pb.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return owner.awaitOffset(0L, this);
    }



}
