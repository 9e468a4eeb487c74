/*
 * Carries the state of a suspended createRecordByAddAmount call. The slot fields hold values
 * between suspension points, result holds the value resumed with, and label records the step.
 * Resuming calls back into the owner's method with this object.
 */
package animation;

import continuations.Continuation2;

public final class StateContinuation extends Continuation2 {
	public int intSlot0;
	public int intSlot1;
	public int intSlot2;
	public String textSlot;
	public long longSlot;
	public boolean flagSlot;
	public Object result;
	public int label;
	public final DrinkRecordViewModel owner;

	public StateContinuation(DrinkRecordViewModel owner, Continuation2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The top bit of label is set before re-entering createRecordByAddAmount with this object.
		// This lets the method tell a resume from a fresh call.
		this.label |= Integer.MIN_VALUE;
		return this.owner.createRecordByAddAmount(0, null, this);
	}
}
