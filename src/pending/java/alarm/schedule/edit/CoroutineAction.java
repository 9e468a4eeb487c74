/*
 * Runs a suspend-style block that, for every id, calls m6.g_2.V on its input and then F0.q_2.c on
 * the target, ending with Unit and never returning COROUTINE_SUSPENDED. Invoke makes a fresh copy
 * through create with the given continuation and runs invokeSuspend on that copy, not on the
 * receiving instance.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineAction extends pb.i_2 implements Function2 {
    public final int id;
    public final F0.q_2 target;

    public CoroutineAction(F0.q_2 target, nb.c_2 continuation, int i) {
        super(2, continuation);
        this.id = i;
        this.target = target;
    }

    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        // Copies keep id 0 and id 1 and turn any other id into 2. All three ids do the same work,
        // so the copy behaves like the original.
        switch (this.id) {
            case 0:
                return new CoroutineAction(this.target, continuation, 0);
            case 1:
                return new CoroutineAction(this.target, continuation, 1);
            default:
                return new CoroutineAction(this.target, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        // The scope argument is cast to Ib.D_2, which fails for other types, but create does not
        // read it.
        Ib.D_2 coroutineScope = (Ib.D_2) obj;
        nb.c_2 continuation = (nb.c_2) obj2;
        switch (i) {
            case 0:
                return ((CoroutineAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.id;
        F0.q_2 target = this.target;
        switch (i) {
            case 0:
                ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                F0.q_2.c(target);
                return Unit.INSTANCE;
            case 1:
                ob.a_2 coroutineSingletons2 = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                F0.q_2.c(target);
                return Unit.INSTANCE;
            default:
                ob.a_2 coroutineSingletons3 = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                F0.q_2.c(target);
                return Unit.INSTANCE;
        }
    }
}
