/*
 * Composable lambda that calls EditorForm again with the nine values captured at construction and
 * passes flag 1 through updateChangedFlags. It re-runs EditorForm with exactly the arguments of
 * the earlier call; the incoming changed value is not passed on.
 */
package app.animation;

import app.core2.Composer;
import app.core2.Updater;
import app.routine.edit.RoutineEditViewModel;
import app.theme.ColorScheme;
import app.ui.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Modifier2 modifier;
    public final RoutineEditViewModel repository;
    /**
     * enabled, visible and active are three booleans passed by position, so their order in the
     * call must match EditorForm's parameter order.
     */
    public final boolean enabled;
    public final boolean visible;
    public final ColorScheme form;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Function0 onDismiss;
    public final boolean active;
    public ScreenContent(Modifier2 modifier, RoutineEditViewModel repository, boolean enabled, boolean visible, ColorScheme form, Function1 onChange, Function1 onSubmit, Function0 onDismiss, boolean active, int variant) {
        this.modifier = modifier;
        this.repository = repository;
        this.enabled = enabled;
        this.visible = visible;
        this.form = form;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.active = active;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = Updater.updateChangedFlags(1);
        ScreenComposablesKt.EditorForm(this.modifier, this.repository, this.enabled, this.visible, this.form, this.onChange, this.onSubmit, this.onDismiss, this.active, composer, changed);
        return Unit.INSTANCE;
    }
}
