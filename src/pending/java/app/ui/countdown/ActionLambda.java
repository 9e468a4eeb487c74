/*
 * Function2 that repeats one of three composable calls, chosen by $r8$classId, which each
 * constructor fixes: 0 calls CountdownTimer.showAnimated, 1 calls
 * LoginScreensKt.showAnimatedContent and 2 calls l. Each invoke unboxes the changed argument
 * without using it, derives a flag word and passes the captured fields on with the composer.
 */
package app.ui.countdown;

import core.Composer;
import app.core2.Updater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import compose.runtime.ComposableLambda;
import app.login.LoginFlowViewModel;
import app.ui.login.LoginScreensKt;
import modifier.Modifier2;
import tasks.TaskCompleteConfig;
import text.TextFieldValue;

public final class ActionLambda implements Function2 {
    public final int $r8$classId;
    /**
     * Holds the modifier for classes 0 and 1, or the text field value for class 2.
     */
    public final Object this$0;
    /**
     * Holds the composable lambda for class 0, the view model for class 1 or the task config for
     * class 2.
     */
    public final Object this$0copy;
    public final int $$changed$0;
    /**
     * The flag passed through to every target, whatever its role there.
     */
    public final boolean $timerStarted;

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i;
        switch ($r8$classId) {
            case 0:
                ((Integer) changed).intValue();
                // Class 0 derives its flags from a fixed constant, because its $$changed$0 is a
                // plain argument passed to showAnimated.
                i = Updater.updateChangedFlags(3073);
                CountdownTimer.showAnimated((Modifier2) this.this$0, $timerStarted, $$changed$0, (ComposableLambda) this.this$0copy, (Composer) composer, i);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                // Classes 1 and 2 OR 1 into the captured flags before updateChangedFlags, so 4
                // becomes 5 and 5 stays 5.
                i = Updater.updateChangedFlags($$changed$0 | 1);
                LoginScreensKt.showAnimatedContent((Modifier2) this.this$0, (LoginFlowViewModel) this.this$0copy, $timerStarted, (Composer) composer, i);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                i = Updater.updateChangedFlags($$changed$0 | 1);
                com.bumptech.glide.c_2.l($timerStarted, (TextFieldValue) this.this$0, (TaskCompleteConfig) this.this$0copy, (Composer) composer, i);
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(Modifier2 modifier2, LoginFlowViewModel loginFlowViewModel, boolean z, int i) {
        this.$r8$classId = 1;
        this.this$0 = modifier2;
        this.this$0copy = loginFlowViewModel;
        this.$timerStarted = z;
        this.$$changed$0 = i;
    }

    /**
     * Constructor for class 0; i becomes the third argument of showAnimated, not a flag word.
     */
    public ActionLambda(Modifier2 modifier2, boolean z, int i, ComposableLambda composableLambda, int i2) {
        this.$r8$classId = 0;
        this.this$0 = modifier2;
        this.$timerStarted = z;
        this.$$changed$0 = i;
        this.this$0copy = composableLambda;
    }

    public ActionLambda(boolean z, TextFieldValue textFieldValue, TaskCompleteConfig taskCompleteConfig, int i) {
        this.$r8$classId = 2;
        this.$timerStarted = z;
        this.this$0 = textFieldValue;
        this.this$0copy = taskCompleteConfig;
        this.$$changed$0 = i;
    }
}
