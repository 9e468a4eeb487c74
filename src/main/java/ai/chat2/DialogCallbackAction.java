package ai.chat2;

import app.routine.detail.DiscoverShareFragment;
import challenge.BadgeDetailFragment;
import app.animation4.DiscoverVideoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog;
import life.enerjoy.alarm.main.library.audio.player.AudioTimerDialog;
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog;

/**
 * Wraps one no-argument callback. Every kind, including any value outside 0 to 28, only runs the
 * action and returns Unit. The kind never changes what happens or what is returned.
 */
public final class DialogCallbackAction implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * The action must not be null, because every branch calls it. The kind only selects a switch
     * branch.
     */
    public DialogCallbackAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Some cases read a static field of another class before the call. The result of those
            // cases is still just the action's effect.
            case 0:
                Function0 action = this.action;
                int i = CreateTaskEntranceDialog.DEFAULT_FLAG;
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                Function0 action2 = this.action;
                int i2 = DiscoverShareFragment.INITIAL_VALUE;
                action2.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                Function0 action3 = this.action;
                int i3 = DiscoverGroupSearchDialog.DEFAULT_FLAG;
                action3.invoke();
                return Unit.INSTANCE;
            case 17:
                Function0 action4 = this.action;
                int i4 = BadgeDetailFragment.INITIAL_STATE;
                action4.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                Function0 action5 = this.action;
                int i5 = DiscoverVideoFragment.START_VALUE;
                action5.invoke();
                return Unit.INSTANCE;
            case 21:
                Function0 action6 = this.action;
                int i6 = DiscoverVideoFragment.START_VALUE;
                action6.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                Function0 action7 = this.action;
                int i7 = AudioTimerDialog.DEFAULT_FLAG;
                action7.invoke();
                return Unit.INSTANCE;
            case 24:
                Function0 action8 = this.action;
                int i8 = AudioTimerDialog.DEFAULT_FLAG;
                action8.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            // This branch catches kind 28's neighbours and any negative or larger value. They
            // behave exactly like the numbered cases.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
