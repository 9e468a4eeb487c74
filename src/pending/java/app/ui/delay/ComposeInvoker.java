/*
 * Adapts a Composer-plus-Integer callback into a call to f_2.h. When invoked, it forwards all
 * fourteen captured values in constructor order, followed by the composer and a changed-flags
 * value built by Updater.updateChangedFlags. The instance only stores what it was given, so every
 * invocation with the same composer passes the same values.
 */
package app.ui.delay;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.mood.TaskModels;
import app.redeem.DispatchLambda;
import com.bumptech.glide.f_2;

public final class ComposeInvoker implements Function2 {

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final TaskModels taskModels;

    public final DispatchLambda dispatchLambda;

    public final Function1 firstHandler;

    public final Function1 secondHandler;

    public final Set selection;

    public final List entries;

    public final String text;

    public final Function1 thirdHandler;

    public final boolean firstFlag;

    public final Function1 fourthHandler;

    public final boolean secondFlag;

    public final Function1 fifthHandler;

    public ComposeInvoker(Function0 primaryAction, Function0 secondaryAction, TaskModels taskModels, DispatchLambda dispatchLambda, Function1 firstHandler, Function1 secondHandler, Set selection, List entries, String text, Function1 thirdHandler, boolean firstFlag, Function1 fourthHandler, boolean secondFlag, Function1 fifthHandler, int flags) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.taskModels = taskModels;
        this.dispatchLambda = dispatchLambda;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.selection = selection;
        this.entries = entries;
        this.text = text;
        this.thirdHandler = thirdHandler;
        this.firstFlag = firstFlag;
        this.fourthHandler = fourthHandler;
        this.secondFlag = secondFlag;
        this.fifthHandler = fifthHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise this cast throws ClassCastException.
        app.core2.Composer composer = (app.core2.Composer) obj;
        Integer num = (Integer) obj2;
        // getClass() acts as a null check, so a null second argument throws NullPointerException
        // here. A non-null value is otherwise ignored.
        num.getClass();
        // The flags come from the constant 49, not from the received Integer, so the same flags
        // value is passed on every invocation.
        f_2.h(this.primaryAction, this.secondaryAction, this.taskModels, this.dispatchLambda, this.firstHandler, this.secondHandler, this.selection, this.entries, this.text, this.thirdHandler, this.firstFlag, this.fourthHandler, this.secondFlag, this.fifthHandler, composer, Updater.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
