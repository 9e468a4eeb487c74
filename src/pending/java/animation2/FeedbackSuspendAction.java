/*
 * A two-argument suspend lambda with two bodies, fixed by which constructor built it. Mode 0
 * receives a coroutine scope and, when flagA is set, launches a PulseAnimator for an Animatable.
 * Mode 1 drives a VideoController's player from flagA, flagB and a Boolean state. Each call goes
 * through create, which builds a new instance carrying the same settings. That new instance then
 * runs invokeSuspend, so the instance held by a caller serves only as a template.
 */
package animation2;

import anim.core.Animatable;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.core2.MutableState;
import app.core2.MutableState2;
import app.animation4.DiscoverVideoFragment;
import app.image.VideoController;
import app.util4.AppHelpers;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import playback.Player;
import suspending.SuspendLambda;

public final class FeedbackSuspendAction extends SuspendLambda
    implements Function2 {

    // selects which of the two suspend bodies runs (0 or 1)
    public final int mode;

    public final boolean flagA;
    public final boolean flagB;

    /**
     * In mode 0 this holds the CoroutineScope given to create. In mode 1 it holds the
     * VideoController from the constructor, and create leaves it unchanged.
     */
    public Object coroutineScopeA;

    /**
     * Holds an Animatable in mode 0 and a MutableState2 in mode 1. invokeSuspend casts it to
     * match.
     */
    public final Object stateA;

    public FeedbackSuspendAction(
        boolean flagA,
        Animatable stateA,
        boolean flagB,
        Continuation2 continuation
    ) {
        // The 2 passed to the superclass matches the two arguments taken by invoke.
        super(2, continuation);

        this.mode = 0;

        this.flagA = flagA;
        this.stateA = stateA;
        this.flagB = flagB;
    }

    public FeedbackSuspendAction(
        boolean flagA,
        VideoController coroutineScopeA,
        boolean flagB,
        MutableState2 stateA,
        Continuation2 continuation
    ) {
        super(2, continuation);

        this.mode = 1;

        this.flagA = flagA;
        this.coroutineScopeA = coroutineScopeA;
        this.flagB = flagB;
        this.stateA = stateA;
    }

    /**
     * Both modes return a new instance and leave this one untouched, so one template can be run
     * many times.
     */
    @Override
    public Continuation2 create(
        Object coroutineScopeB,
        Continuation2 continuation
    ) {

        if (mode == 0) {

            Animatable sA = (Animatable) this.stateA;

            // The local is named flagA but holds this.flagB. The copy keeps flagA as flagA and
            // flagB as flagB.
            boolean flagA = this.flagB;

            FeedbackSuspendAction online =
                new FeedbackSuspendAction(
                    this.flagA,
                    sA,
                    flagA,
                    continuation
                );

            // The scope handed to create is stored on the new instance only. invokeSuspend reads
            // it back as a CoroutineScope.
            online.coroutineScopeA = coroutineScopeB;

            return online;
        }

        VideoController controller =
            (VideoController) this.coroutineScopeA;

        MutableState2 sA =
            (MutableState2) this.stateA;

        return new FeedbackSuspendAction(
            flagA,
            controller,
            flagB,
            sA,
            continuation
        );
    }

    /**
     * The first argument reaches create as the scope, and the second must be a Continuation2 or
     * the cast throws.
     */
    @Override
    public Object invoke(Object targetA, Object targetB) {

        Continuation2 continuation = (Continuation2) targetB;

        if (mode == 0) {

            return ((FeedbackSuspendAction)
                create(targetA, continuation))
                .invokeSuspend(Unit.INSTANCE);
        }

        return ((FeedbackSuspendAction)
            create(targetA, continuation))
            .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Both modes finish without suspending and return Unit.INSTANCE.
     */
    @Override
    public Object invokeSuspend(Object targetA) {

        if (mode == 0) {

            CoroutineScope coroutineScope =
                (CoroutineScope) this.coroutineScopeA;

            CoroutineSingletons suspendScope =
                CoroutineSingletons.COROUTINE_SUSPENDED;

            // The incoming result goes to AppHelpers.throwOnFailure before any other work.
            AppHelpers.throwOnFailure(targetA);

            // When flagA is false nothing is launched.
            if (!this.flagA) {
                return Unit.INSTANCE;
            }

            // The animator receives the Animatable and flagB. The launch does not wait for it.
            PulseAnimator coroutine =
                new PulseAnimator(
                    (Animatable) this.stateA,
                    this.flagB,
                    null,
                    0
                );

            CoroutineBuilders.launch(
                coroutineScope,
                null,
                null,
                coroutine,
                3
            );

            return Unit.INSTANCE;
        }

        VideoController controller =
            (VideoController) this.coroutineScopeA;

        Player player = controller.player;

        CoroutineSingletons suspend1 =
            CoroutineSingletons.COROUTINE_SUSPENDED;

        AppHelpers.throwOnFailure(targetA);

        // Three outcomes, each starting with player.reset(). If flagA is false, flag 1 is set to
        // false. If flagA is true and the state is false, flag 1 is set to true and the mute
        // setting follows flagB. If flagA and the state are both true, flag 1 is set to false.
        boolean completed = this.flagA;

        if (!completed) {

            player.reset();
            player.setFlag(1, false);

            return Unit.INSTANCE;
        }

        MutableState mutableState =
            (MutableState2) this.stateA;

        int startValue =
            DiscoverVideoFragment.START_VALUE;

        // The state must hold a non-null Boolean, because the value is unboxed here. For example,
        // with flagA true, the state false and flagB true, the player is reset, flag 1 becomes
        // true and the controller is muted.
        if (!(Boolean) mutableState.getValue()) {

            player.reset();

            player.setFlag(1, true);

            controller.setMuted(this.flagB);

            return Unit.INSTANCE;
        }

        // Flag 1 stays false here, and setMuted is not called, so the mute setting is left as it
        // was.
        player.reset();

        player.setFlag(1, false);

        return Unit.INSTANCE;
    }
}
