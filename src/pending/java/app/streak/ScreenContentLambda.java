package app.streak;

import android.graphics.Picture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Composer;
import app.core2.ComposerEmpty2;
import app.core2.Updater;
import app.launch.MoodScreenKt;
import A0.ModifierCompanion;
import affirmation.AffirmationFragment;
import affirmation.CachedDrawLambda;
import app.ui2.WidgetScreen;
import app.helpers.ComposeHelpers;
import app.lambdas.SkuInfoWrapper;

import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment;

import pomodoro.ui.TimerSettingsFragment;

/**
 * Composable body holder. $id$0 selects what $$delegate_0 is and how it is drawn. Each branch
 * casts it, so the id and the target type must agree.
 */
public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final Object $$delegate_0;
    public final int $id$0;

    /**
     * Argument order is (target, changed flags, id). The second constructor fixes the id at 5,
     * which falls into the default branch.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.$id$0 = i2;
        this.$$delegate_0 = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$0) {
            case 0:
                androidx.lifecycle.J_2 lifecycleObject = (androidx.lifecycle.J_2) this.$$delegate_0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is ORed into the stored flags before updateChangedFlags. Every branch
                // except 3 does this, and the incoming Integer goes unused.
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
                widgetScreen.SecondaryOptions(Updater.updateChangedFlags(this.$$changed | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                Picture picture = (Picture) this.$$delegate_0;
                Composer composer4 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                int i = AffirmationFragment.DEFAULT_ID;
                // Case 3 reads the incoming flags instead: the body runs unless bits 1 and 2 equal
                // exactly 2.
                if (composer4.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean changed = composer4.changedInstance(picture);
                    Object drawBlock = composer4.rememberedValue();
                    // Rebuilds the draw block only when picture changed or nothing is remembered
                    // yet.
                    if (changed || drawBlock == ComposerEmpty2.EMPTY) {
                        drawBlock = new CachedDrawLambda(picture, 1);
                        composer4.updateRememberedValue(drawBlock);
                    }
                    MoodScreenKt.showMoodImage(this.$$changed, 0, androidx.compose.ui.draw.a_2.b(ModifierCompanion.INSTANCE, (Function1) drawBlock), composer4);
                } else {
                    composer4.skipToGroupEnd();
                }
                // Only case 3 breaks to the final return. The other branches return directly.
                break;
            case 4:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) this.$$delegate_0;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                accountSettingsFragment.drawDivider(Updater.updateChangedFlags(this.$$changed | 1), composer5);
                return Unit.INSTANCE;
            default:
                TimerSettingsFragment timerSettingsFragment = (TimerSettingsFragment) this.$$delegate_0;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = TimerSettingsFragment.STABLE_FLAGS;
                timerSettingsFragment.Content(Updater.updateChangedFlags(this.$$changed | 1), composer6);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(TimerSettingsFragment timerSettingsFragment, int i) {
        this.$id$0 = 5;
        this.$$delegate_0 = timerSettingsFragment;
        this.$$changed = i;
    }
}
