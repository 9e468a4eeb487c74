/*
 * Packs four arguments and a flags value into one Function2 whose invoke dispatches on kind to one
 * of fifteen UI calls: kinds 0 to 13 and a default branch. The four Object slots have no fixed
 * meaning. Each constructor stores its parameters into them in its own order, and invoke casts
 * them back according to kind. A slot layout that does not match the kind fails only when invoke
 * runs, with ClassCastException.
 */
package ad.compose;

import app.handlers.CalendarConfig;
import compare.CompareMode;
import app.continuations.FlowState;
import app.search.guide.CalendarScreens;
import habit.HabitCard;
import habit.HabitCardComponent;
import app.barcode.ComposeHelper;
import images.ImageResources;
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog;
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog;
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment;
import paywall.PreparedKey;
import app.timepicker.PickerComponentsKt;
import app.promotion.AppType;
import app.actions.RoutineItemFragment;
import routine.RoutineState;
import app.list.SettingsComponents;
import app.drink.statistics.DrinkStatisticsFragment;
import status.AppUtils;
import guide.subscribe.Discount;
import guide.subscribe.SkusInfo;
import subscribe.StatusInfo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core2.Z_2;

public final class ContentLambda implements Function2 {
    /**
     * Values outside 0 to 13 all run the default branch, which the five-argument constructor
     * selects with 14.
     */
    public final int kind;
    /**
     * Slot types depend on kind; for kind 5, first is the modifier, second and third are strings
     * and fourth is the click callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Usually sent through n0.c_2.F with its lowest bit set. Kinds 2, 4 and 5 instead pass it as a
     * plain argument and give F a constant.
     */
    public final int flags;

    /**
     * Builds a kind 5 instance for CalendarScreens.statCard; marker is not stored.
     */
    public ContentLambda(int flags, int marker, A0.r_2 modifier, String text, String detail, Function0 onClick) {
        this.kind = 5;
        this.first = modifier;
        this.second = text;
        this.third = detail;
        this.flags = flags;
        this.fourth = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int flags = this.flags;
        switch (this.kind) {
            case 0:
                // Kind 0 reads third before second: SkusInfo, Discount, String, then the callback
                // in fourth.
                PreparedKey.payment((SkusInfo) first, (Discount) third, (String) second, (Function0) fourth, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 1:
                CalendarConfig calendarConfig = (CalendarConfig) second;
                android.support.v4.media.session.a_2.b((A0.r_2) first, (LocalDate) third, calendarConfig, (Function2) fourth, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Map map = (Map) third;
                LocalDate localDate = (LocalDate) second;
                DrinkStatisticsFragment drinkStatisticsFragment = (DrinkStatisticsFragment) first;
                Integer num = (Integer) fourth;
                int statisticsIndex = DrinkStatisticsFragment.DEFAULT_INDEX;
                // flags goes in as an ordinary argument and F always receives 1, so flags 3 yields
                // WeekProgress(map, date, num, 3, composer, F(1)).
                drinkStatisticsFragment.WeekProgress(map, localDate, num, flags, (n0.s_2) composerArg, n0.c_2.F(1));
                return Unit.INSTANCE;
            case 3:
                RoutineState routineState = (RoutineState) second;
                Function0 onRoutineClick = (Function0) fourth;
                RoutineItemFragment routineItemFragment = (RoutineItemFragment) first;
                int routineValue = RoutineItemFragment.DEFAULT_VALUE;
                routineItemFragment.renderItemCard((A0.r_2) third, routineState, onRoutineClick, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 4:
                FlowState flowState = (FlowState) third;
                Function1 onSettingChange = (Function1) second;
                Function0 onSettingsClick = (Function0) fourth;
                // flags is the third argument of SettingsScreen, and F gets the constant 385
                // whatever flags holds.
                SettingsComponents.SettingsScreen((A0.r_2) first, flowState, flags, onSettingChange, onSettingsClick, (n0.s_2) composerArg, n0.c_2.F(385));
                return Unit.INSTANCE;
            case 5:
                A0.r_2 statModifier = (A0.r_2) first;
                n0.s_2 statComposer = (n0.s_2) composerArg;
                // statCard takes flags and F(1) first, then the modifier, both strings and the
                // callback, with the composer last.
                CalendarScreens.statCard(flags, n0.c_2.F(1), statModifier, (String) second, (String) third, (Function0) fourth, statComposer);
                return Unit.INSTANCE;
            case 6:
                A0.r_2 actionModifier = (A0.r_2) first;
                CompareMode compareMode = (CompareMode) third;
                Function0 onAction = (Function0) fourth;
                Function0 onSecondaryAction = (Function0) second;
                // second holds the secondary callback and fourth the primary one, the layout the
                // Enum constructor produces.
                ComposeHelper.ActionForType(actionModifier, compareMode, onAction, onSecondaryAction, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 7:
                A0.r_2 imageModifier = (A0.r_2) first;
                n0.s_2 imageComposer = (n0.s_2) composerArg;
                ImageResources.ImageList(imageModifier, (String) second, (List) third, (Function0) fourth, imageComposer, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 8:
                String name = (String) second;
                Function1 onNameChange = (Function1) fourth;
                int nameValue = UserNameEditDialog.DEFAULT_VALUE;
                ((UserNameEditDialog) first).NameField((A0.r_2) third, name, onNameChange, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 9:
                A0.r_2 cardModifier = (A0.r_2) first;
                HabitCard habitCard = (HabitCard) third;
                A0.e_2 alignment = (A0.e_2) second;
                X0.j_2 scale = (X0.j_2) fourth;
                HabitCardComponent.HabitCardContent(cardModifier, habitCard, alignment, scale, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 10:
                String title = (String) second;
                Z_2 selection = (Z_2) third;
                ArrayList options = (ArrayList) fourth;
                ((DebugSubscribeFragment) first).renderOptionList(title, selection, options, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 11:
                v0.c_2 lambda = (v0.c_2) first;
                n0.s_2 lambdaComposer = (n0.s_2) composerArg;
                // Calls h on the v0.c_2 stored in first, passing third, second and fourth in that
                // order.
                lambda.h(this.third, second, fourth, lambdaComposer, n0.c_2.F(flags) | 1);
                return Unit.INSTANCE;
            case 12:
                PromotionParagraphDialog promotionParagraphDialog = (PromotionParagraphDialog) first;
                A0.r_2 productModifier = (A0.r_2) third;
                AppType appType = (AppType) second;
                Function1 onProductClick = (Function1) fourth;
                int promotionIndex = PromotionParagraphDialog.DEFAULT_INDEX;
                promotionParagraphDialog.ProductItem(productModifier, appType, onProductClick, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            case 13:
                A0.r_2 statusModifier = (A0.r_2) first;
                StatusInfo statusInfo = (StatusInfo) third;
                // fourth is passed before second, so the callback stored in fourth comes first in
                // StatusItem's argument list.
                AppUtils.StatusItem(statusModifier, statusInfo, (Function0) fourth, (Function0) second, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
            default:
                String label = (String) second;
                v0.c_2 content = (v0.c_2) fourth;
                // Reached for kind 14 and any unlisted kind; first is cast to String and becomes
                // settingItem's second argument, after the label in second.
                PickerComponentsKt.settingItem(label, (String) first, (Function1) third, content, (n0.s_2) composerArg, n0.c_2.F(flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 4 with onChange in second and flowState in third, the layout case 4 reads back;
     * marker is not stored.
     */
    public ContentLambda(A0.r_2 modifier, FlowState flowState, int flags, Function1 onChange, Function0 onClick, int marker) {
        this.kind = 4;
        this.first = modifier;
        this.third = flowState;
        this.flags = flags;
        this.second = onChange;
        this.fourth = onClick;
    }

    /**
     * kind comes from the caller. Case 6 expects a CompareMode in third, so another Enum type with
     * kind 6 throws ClassCastException in invoke.
     */
    public ContentLambda(A0.r_2 modifier, Enum mode, Function0 onClick, Function0 onSecondaryClick, int flags, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.third = mode;
        this.flags = flags;
        this.fourth = onClick;
        this.second = onSecondaryClick;
    }

    /**
     * Fixes kind 2 with the fragment in first, the map in third, the date in second and the
     * Integer in fourth; marker is not stored.
     */
    public ContentLambda(DrinkStatisticsFragment drinkStatisticsFragment, Map map, LocalDate localDate, Integer num, int flags, int marker) {
        this.kind = 2;
        this.first = drinkStatisticsFragment;
        this.third = map;
        this.second = localDate;
        this.fourth = num;
        this.flags = flags;
    }

    /**
     * Parameters arrive in the order first, third, second, fourth, so a call's second argument
     * lands in the third slot.
     */
    public ContentLambda(Object first, Object third, Object second, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Unlike the previous constructor, slots are filled in natural order; overload resolution
     * picks this one when the second argument is statically a String.
     */
    public ContentLambda(Object first, String second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Fixes kind 14, so invoke takes the default branch.
     */
    public ContentLambda(String second, String first, Function1 third, v0.c_2 fourth, int flags) {
        this.kind = 14;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
}
