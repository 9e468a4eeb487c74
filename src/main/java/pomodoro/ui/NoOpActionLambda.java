/*
 * Provides shared no-argument actions chosen by kind. Kinds 0 and 1 do nothing and return Unit.
 * Any other kind creates a FinishFragment, shows it through BaseDialogFragment.show, and then
 * returns Unit.
 */
package pomodoro.ui;

import app.dialog.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionLambda implements Function0 {

    public final int kind;

    public static final NoOpActionLambda NO_OP_DEFAULT = new NoOpActionLambda(0);

    public static final NoOpActionLambda NO_OP_ALT = new NoOpActionLambda(1);

    /**
     * Kind 2 takes the default branch, so each call builds and shows a fresh FinishFragment rather
     * than reusing one.
     */
    public static final NoOpActionLambda SHOW_FINISH_DIALOG = new NoOpActionLambda(2);

    public NoOpActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                return Unit.INSTANCE;
            default:
                FinishFragment finishFragment = new FinishFragment();
                BaseDialogFragment.show(finishFragment, null, 7);
                return Unit.INSTANCE;
        }
    }
}
