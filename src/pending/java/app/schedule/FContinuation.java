/*
 * Continuation state for HabitFlowMapper.collect: invokeSuspend saves the resumed value in result,
 * marks label and re-enters collect with itself.
 */
package app.schedule;

import app.drink.statistics.HabitFlowMapper;

public final class FContinuation extends pb.c_2 {

	public final HabitFlowMapper owner;

	public Object result;
	public int label;

	public FContinuation(HabitFlowMapper habitFlowMapper, nb.c_2 continuation) {
		super(continuation);
		this.owner = habitFlowMapper;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label intact;
		// collect then gets null as its first argument.
		this.label |= Integer.MIN_VALUE;
		return this.owner.collect(null, this);
	}
}
