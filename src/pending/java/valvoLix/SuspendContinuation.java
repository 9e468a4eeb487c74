package valvoLix;

import org.json.JSONException;

public final class SuspendContinuation extends pb.c_2 {
	public Object result;
	public int label;

	public SuspendContinuation(nb.c_2 arg1) {
		super(arg1);
	}

	@Override
	public final Object invokeSuspend(Object arg3) throws JSONException {
		this.result = arg3;
		// Marks the continuation as resumed before re-entering the suspend function.
		this.label |= 0x80000000;
		boolean v3 = ValvoLixChecker.INSTANCE.getInitialized();
		// Passes itself back, so checkValvoLix can read label and result and resume instead of
		// starting over.
		return ValvoLixChecker.INSTANCE.checkValvoLix(null, this);
	}
}
