/*
 * Defers one of thirty targets until a Composer invokes it; every target receives the same stored
 * modifier, the same action, the composer and a flag value. The id fixed at construction is the
 * only thing that differs between instances, so one class serves many unrelated call sites.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.barcode.ComposeHelper;
import app.compat.Bundles;
import app.core2.Composer;
import app.core2.Updater;
import app.guide.beforeafter.BeforeAfterGuide;
import app.guide.ui.GuideScreens;
import app.onboarding.OnboardingComponents;
import app.redeem.GiftCodeDialogs;
import app.streak.MemeWidgetViews;
import app.ui.compose.WeekComponents;
import app.widget.compose.ComposeWidgetUtils;
import app.ui.util2.ComposeUtils;
import buttons.BackIconButtons;
import image.ImageResources;
import loading.AppUtils;
import A0.Modifier2;
import widgets.UiUtils;

public final class SwitchActionFunction2
implements Function2 {
    /**
     * Ids 0 through 28 each have a case; any other value, such as 29 or -1, reaches the default
     * StartScreen.
     */
    public final int id;
    /**
     * Passed unchanged as the first argument to whichever target the id selects.
     */
    public final Modifier2 switchOn;
    /**
     * Passed unchanged as the second argument; this class never invokes it itself.
     */
    public final Function0 action;

    /**
     * Only n is stored, as the id; the modifier and action are shared by every target.
     */
    public SwitchActionFunction2(Modifier2 modifier, Function0 function0, int f, int n) {
        this.id = n;
        this.switchOn = modifier;
        this.action = function0;
    }

    public final Object invoke(Object object, Object object2) {
        // Each case repeats the same three steps, casting the composer, computing flags and
        // calling the target, so a new target needs only a new case label with its call; reusing a
        // number fails to compile because case labels must be unique.
        switch (this.id) {
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                GuideScreens.StartScreen(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                Bundles.actionItem(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 26 and 27 both target WeekComponents members.
            case 27: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                WeekComponents.noHabitPlaceholder(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                WeekComponents.routineActionButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 10 to 14, 24 and 25 target members of c_2, e_2 and f_2, and get exactly the
            // arguments every other case gets.
            case 25: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.f_2.b(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.f_2.a(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BackIconButtons.showBackIconButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 17 through 22 all route to BeforeAfterGuide, one member per id.
            case 22: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideDoneButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideSkipButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideBackButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideNextButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideLottieBeforeAfter(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                BeforeAfterGuide.GuideActionButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                ComposeHelper.ActionButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                ComposeWidgetUtils.GuideVideoSection(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.f_2.j(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.f_2.i(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.e_2.i(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.e_2.j(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                com.bumptech.glide.c_2.k(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                UiUtils.ContentScreen(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                AppUtils.loadingProgress(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                OnboardingComponents.GuideScreen(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                MemeWidgetViews.PunchCardContent(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                // UiUtils is reached from ids 5 and 9; this ActionButton is a different member
                // from ComposeHelper.ActionButton at id 16 despite the shared name.
                UiUtils.ActionButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                // Ids 3 and 4 both reach GiftCodeDialogs members.
                GiftCodeDialogs.SuccessDialog(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                GiftCodeDialogs.GiftCodeDialog(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                ComposeUtils.PromoBanner(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // Id 1 is the only case seeding the flags with 49; every other case, default
                // included, uses 1, so copying this case as a template would carry the different
                // seed.
                int flags = Updater.changedFlags(49);
                ImageResources.ImageButton(this.switchOn, this.action, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Id 0 matches the empty case 0 and falls out of the switch to this call rather than
        // reaching default.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int flags = Updater.changedFlags(1);
        EditScreens.DiscardButton(this.switchOn, this.action, composer, flags);
        return Unit.INSTANCE;
    }
}
