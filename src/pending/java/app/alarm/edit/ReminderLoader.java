/*
 * Coroutine body that reads a Boolean from enabledFlow and hands three new coroutine objects,
 * together with the scope held in result, to Ib.G_2.B. Two of them are SliderAnimationCoroutine
 * objects over reminderFlow and goalFlow, with density and timeFlow; the third is a ResetAction
 * over tagFlow. When the Boolean is true, the objects are built with the trailing numbers 6, 7 and
 * 25, and F0.q_2.c is then called on the repository. When it is false, they use 8, 9 and 26 and
 * are created only if the packed size in timeFlow is positive in both halves. F0.j_2.a is then
 * called on the scheduler in either case.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import config.ScreenConfig;

import app.guide.ui.ResetAction;

import alarm.habit.edit.SliderAnimationCoroutine;

public final class ReminderLoader extends pb.i_2 implements Function2 {

    public final G.c_2 reminderFlow;
    public final float density;
    public final app.core2.Z_2 timeFlow;
    public final G.c_2 goalFlow;
    /**
     * Holds the object that create received, which invokeSuspend casts to the scope. It is set
     * only on instances produced by create.
     */
    public Object result;
    public final F0.q_2 repository;
    public final F0.j_2 scheduler;
    public final app.core2.Z_2 enabledFlow;
    public final G.c_2 tagFlow;

    public ReminderLoader(F0.q_2 repository, F0.j_2 scheduler, app.core2.Z_2 enabledState, G.c_2 animatable, float f, app.core2.Z_2 timeState, G.c_2 animatable2, G.c_2 animatable3, nb.c_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.scheduler = scheduler;
        this.enabledFlow = enabledState;
        this.reminderFlow = animatable;
        this.density = f;
        this.timeFlow = timeState;
        this.goalFlow = animatable2;
        this.tagFlow = animatable3;
    }

    /**
     * Copies every constructor field, then stores obj in result so the new instance's
     * invokeSuspend has its scope.
     */
    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        G.c_2 animatable = this.goalFlow;
        G.c_2 animatable2 = this.tagFlow;
        ReminderLoader reminderLoader = new ReminderLoader(this.repository, this.scheduler, this.enabledFlow, this.reminderFlow, this.density, this.timeFlow, animatable, animatable2, continuation);
        reminderLoader.result = obj;
        return reminderLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReminderLoader) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Relies on create having stored the scope. The instance built by the constructor alone
        // has result still null.
        Ib.D_2 coroutineScope = (Ib.D_2) this.result;
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        ScreenConfig screenConfig = HabitEditScreen.SCREEN_CONFIG;
        boolean enabled = ((Boolean) this.enabledFlow.getValue()).booleanValue();
        G.c_2 animatable = this.tagFlow;
        G.c_2 animatable2 = this.goalFlow;
        G.c_2 animatable3 = this.reminderFlow;
        float f = this.density;
        app.core2.Z_2 timeState = this.timeFlow;
        if (enabled) {
            Ib.G_2.B(coroutineScope, null, null, new SliderAnimationCoroutine(animatable3, f, timeState, null, 6), 3);
            Ib.G_2.B(coroutineScope, null, null, new SliderAnimationCoroutine(animatable2, f, timeState, null, 7), 3);
            Ib.G_2.B(coroutineScope, null, null, new ResetAction(animatable, null, 25), 3);
            F0.q_2.c(this.repository);
        } else {
            // width in the high 32 bits, height in the low 32 bits
            long packedSize = ((w1.l_2) timeState.getValue()).a;
            // Example: a packed value of (200L << 32) | 100 gives width 200 and height 100, so all
            // three are launched. A height of 0 skips them, and so does a high half whose int cast
            // is negative.
            if (((int) (packedSize >> 32)) > 0 && ((int) (packedSize & 4294967295L)) > 0) {
                Ib.G_2.B(coroutineScope, null, null, new SliderAnimationCoroutine(animatable3, f, timeState, null, 8), 3);
                Ib.G_2.B(coroutineScope, null, null, new SliderAnimationCoroutine(animatable2, f, timeState, null, 9), 3);
                Ib.G_2.B(coroutineScope, null, null, new ResetAction(animatable, null, 26), 3);
            }
            // The scheduler call sits outside the size check, so it runs even when nothing was
            // launched.
            F0.j_2.a(this.scheduler);
        }
        return Unit.INSTANCE;
    }
}
