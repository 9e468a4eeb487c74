// More of class app.streak.ScreenContentLambda (src/main/java/app/streak/ScreenContentLambda.java): the cases whose
// composables are not in the build yet, and the TimerSettingsFragment constructor. Move each case back into the
// switch of invoke() with its callee.
package app.streak;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.Updater;
import app.ui2.WidgetScreen;
import app.helpers.ComposeHelpers;
import app.lambdas.SkuInfoWrapper;

import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment;

import pomodoro.ui.TimerSettingsFragment;

public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final Object $$delegate_0;
    public final int $id$0;

    /**
     * Argument order is the captured object, the change flags, then the branch id; the second
     * constructor below sets the id itself.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.$id$0 = i2;
        this.$$delegate_0 = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts $$delegate_0 to the type its callee needs, so the id and the captured
        // object must match, or a ClassCastException follows.
        switch (this.$id$0) {
            case 0:
                androidx.lifecycle.J_2 lifecycleObject = (androidx.lifecycle.J_2) this.$$delegate_0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the stored flags is forced on before they are passed, for example 4
                // becomes 5; this callee and drawSkuCard take the Composer before the flags.
                MemeWidgetViews.StreakCardContent(lifecycleObject, composer, Updater.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                SkuInfoWrapper skuInfoWrapper = (SkuInfoWrapper) this.$$delegate_0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers.drawSkuCard(skuInfoWrapper, composer2, Updater.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                WidgetScreen widgetScreen = (WidgetScreen) this.$$delegate_0;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // SecondaryOptions, drawDivider and Content take the flags first and the Composer
                // second.
                widgetScreen.SecondaryOptions(Updater.updateChangedFlags(this.$$changed | 1), composer3);
                return Unit.INSTANCE;
            case 4:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) this.$$delegate_0;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                accountSettingsFragment.drawDivider(Updater.updateChangedFlags(this.$$changed | 1), composer5);
                return Unit.INSTANCE;
            default:
                // Reached by id 5 from the constructor below, and by any id other than 0, 1, 2 and
                // 4.
                TimerSettingsFragment timerSettingsFragment = (TimerSettingsFragment) this.$$delegate_0;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = TimerSettingsFragment.STABLE_FLAGS;
                timerSettingsFragment.Content(Updater.updateChangedFlags(this.$$changed | 1), composer6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets id 5, so instances built here run the TimerSettingsFragment branch.
     */
    public ScreenContentLambda(TimerSettingsFragment timerSettingsFragment, int i) {
        this.$id$0 = 5;
        this.$$delegate_0 = timerSettingsFragment;
        this.$$changed = i;
    }
}
