/*
 * Wraps a one-argument Kotlin callback and its string argument as a no-argument function, so the
 * call can be stored and run later. Whatever kind holds, invoke passes the stored argument to the
 * callback, discards the callback's result and returns Unit.INSTANCE.
 */
package app.deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.task.dialogs.ManageTaskFilterDialog;

public final class DeferredCall implements Function0 {
	public final int kind;
    public final Function1 callback;
    public final String argument;

    public DeferredCall(Function1 callback, String argument, int kind) {
		this.kind = kind;
		this.callback = callback;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				callback.invoke(argument);
				return Unit.INSTANCE;
			}
			case 1: {
	            int widget = ManageTaskFilterDialog.DEFAULT_FLAGS;
	            callback.invoke(argument);
	            return Unit.INSTANCE;
	        }
			default: {
				callback.invoke(argument);
				return Unit.INSTANCE;
			}
		}
	}
}
