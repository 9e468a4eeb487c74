/*
 * Runs one composable drawing call with a composer and an int, choosing the target by kind. Kind 0
 * draws the profile avatar on an AccountSettingsFragment. Kind 1 draws a badge card and kind 2 an
 * action button. Kind 3 and any other value call AvatarViews.AvatarButton. Each constructor fixes
 * which objects land in target, arg1 and arg2, and each branch casts them back to the types it
 * needs.
 */
package account.settings.ui;

import modifiers.Modifier2;

import app.animation4.DiscoverVideoFragment;
import app.challenge.BadgeShareFragment;
import app.coroutine3.DrinkCountViewModel;
import app.dialog.BaseDialogFragment;
import app.image.VideoController;
import app.period.Badge;
import app.ui.lambdas.AvatarViews;
import app.ui.lambdas.Theme;
import avatar.UserAvatar;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment;

import app.core2.c_2;
import app.core2.s_2;

public final class SettingsAction implements Function2 {
    public final int kind;
    public final Object target;
    public final Modifier2 state;
    public final Object arg1;
    public final Object arg2;
    public final boolean enabled;
    public final int flags;

    /**
     * Always sets kind 0, so target must be the AccountSettingsFragment, arg1 the
     * DrinkCountViewModel and arg2 the Function0 that the kind-0 branch casts.
     */
    public SettingsAction(AccountSettingsFragment accountSettingsFragment, Modifier2 vm, DrinkCountViewModel state, boolean scrollState, Function0 drawScrollState, int dividers) {
        this.kind=0;
        this.target = accountSettingsFragment;
        this.state = vm;
        this.arg1 = state;
        this.enabled = scrollState;
        this.arg2 = drawScrollState;
        this.flags = dividers;
    }

    /**
     * Always sets kind 3. The callback goes to arg2 and the theme to arg1, which is the order the
     * default branch reads them in.
     */
    public SettingsAction(UserAvatar userAvatar,Function0 function0,Modifier2 modifier2,boolean z, Theme theme,int i) {
        this.kind=3;
        this.target = userAvatar;
        this.arg2 = function0;
        this.state = modifier2;
        this.enabled = z;
        this.arg1 = theme;
        this.flags = i;
    }

    /**
     * The last parameter becomes kind. Pass 1 with a BadgeShareFragment and a Badge and LocalDate,
     * or 2 with a DiscoverVideoFragment and a VideoController and Function1. Any other value picks
     * a branch whose casts expect another target type.
     */
    public SettingsAction(BaseDialogFragment vm, Modifier2 state, Object editCallback, Object animationState, boolean show, int currentCycle,int visible) {
        this.kind=visible;
        this.target = vm;
        this.state = state;
        this.arg1 = editCallback;
        this.arg2 = animationState;
        this.enabled = show;
        this.flags = currentCycle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s_2 composer;
        int cycle;
        int cycle2;
        int cycle3;
        int cycle4;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                // Every branch casts obj to s_2 and needs obj2 to be a Number, whose value is
                // discarded. Each then sets the low bit of flags before calling c_2.F; stored
                // flags of 6, for example, become 7.
                composer = (s_2) obj;
                cycle4 = c_2.F(this.flags | 1);
                ((AccountSettingsFragment) this.target).drawProfileAvatar(this.state, (DrinkCountViewModel) this.arg1, this.enabled, (Function0) this.arg2, composer, cycle4);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                composer = (s_2) obj;
                cycle3 = c_2.F(this.flags | 1);
                int start = BadgeShareFragment.START;
                ((BadgeShareFragment) this.target).BadgeCard(this.state, (Badge) this.arg1, (LocalDate) this.arg2, this.enabled, composer, cycle3);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                composer = (s_2) obj;
                cycle2 = c_2.F(this.flags | 1);
                int marginStart = DiscoverVideoFragment.MARGIN_START;
                ((DiscoverVideoFragment) this.target).ActionButton(this.state, (VideoController) this.arg1, (Function1) this.arg2, this.enabled, composer, cycle2);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                composer = (s_2) obj;
                cycle = c_2.F(this.flags | 1);
                // The default branch also handles any kind above 3, so target must be a UserAvatar
                // there.
                AvatarViews.AvatarButton((UserAvatar) this.target, (Function0) this.arg2, this.state, this.enabled, (Theme) this.arg1, composer, cycle);
                return Unit.INSTANCE;
        }
    }
}
