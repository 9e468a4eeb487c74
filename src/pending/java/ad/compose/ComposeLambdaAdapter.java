/*
 * Packs up to three captured objects and an int of flags so that one of thirty composable calls
 * can be replayed later through invoke with a Composer and an Integer. Callers either pass caseId
 * directly or use one of four constructors that fix it. invoke switches on caseId, casts first,
 * second and third back to the types that branch expects, makes the call and returns Unit. A slot
 * whose stored type does not match fails only when invoke runs, with ClassCastException. Every
 * branch casts the Integer argument and then discards it.
 */
package ad.compose;

import app.dispatch.WeightEditFragment;

import app.drink.WeightUnit;

import reminders.ReminderSource;

import app.streak.StreakProDialog;
import app.streak.StreakDetailFragment;
import app.streak.StreakRange;

import items.ItemProvider;
import items.ItemListContent;
import items.SettingsScreenComposable;

import app.effects.ListComposable;

import androidx.lifecycle.J_2;

import app.ui.lambdas.NavigationState;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog;
import life.enerjoy.alarm.routine.data.configs.TextContent;

import app.core2.StateBase;
import app.core2.Composer;
import app.core2.Updater;

import pomodoro.ui.AudioPickerFragment;

import guide.subscribe.ReminderDetails;
import guide.subscribe.SkusInfo;

import app.ui.callbacks.MoodScreens;

import appui.AppUtils;

import layout.ItemLayout;

import modifiers.ItemSpec;
import modifiers.Modifier2;

import labels.Label;

import compose.runtime.ComposableLambda;

import app.navigation.NavContext;

import guide.GuideViewModel;

import app.barcode.BarcodeWriter;

import app.onboarding.GoalPickerFragment;

import app.ui2.PunchScreen;

import app.widget.compose.ComposeWidgetUtils;

import app.functions.HabitDoneAnimFragment;

import app.ui.util2.ComposeUtils;

import app.util4.IntentFactory;
import helpers.WelcomeScreenKt;

import app.ui5.UiHelpersKt;

import app.ui.compose.WeekComponents;

import app.calendar.MessageFlowHolder;
import app.calendar.TextFieldKt;

import app.animation2.AnimatedVisibilityScope;

import mood.MoodOption;

import app.support2.AppUtilsKt;

import app.coin.intro.CoinIntroductionFragment;
import app.coin.intro.CoinTier;

import items.DiscoverEntry;

import images.ImageResources;

import progressbar.ProgressBar;
import progressbar.ProvidedDefaults;

import progress.Progress;

import composestate.TimerDependencies;

import app.compat.Bundles;

import app.reflect.CallableBase;

import settingitems.SettingsItem;
import settingsrow.SettingsRowKt;

import colorschemes.ColorScheme;
import colorschemes.ColorSchemeViews;

import slots.ComposeLambda;

import welcome.WelcomeViewModel;

// Binds captured arguments to one of several composable calls, chosen by caseId.
public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negatives included, reaches the default welcome-screen call.
     */
    public final int caseId;
    /**
     * first, second and third are untyped, and which type each holds depends on caseId, so the
     * constructor used and the branch taken must agree.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Most branches pass this with its low bit set as the last argument, but several pass it
     * unchanged in another position.
     */
    public final int flags;

    /**
     * General constructor that stores caseId and all three slots as given, with flags first in the
     * parameter list.
     */
    public ComposeLambdaAdapter(int flags, int caseId, Object first, Object second, Object third) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Copies the fields into locals; all of them are final, so every branch sees the values
        // set at construction.
        int changed = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts, calls and returns Unit, with no fall-through between cases.
        switch (this.caseId) {
            case 0:
                ReminderDetails reminderDetails = (ReminderDetails) first;
                // Where a Function1 is captured, the constructor taking one stores it in second
                // and the data in third, so these branches read third as the data.
                Function1 function1 = (Function1) second;
                SkusInfo skusInfo = (SkusInfo) third;
                ((Integer) p1).intValue();
                // changed | 1 sets the lowest bit whatever the stored flags are: flags 0 pass as
                // 1, and flags 4 pass as 5.
                AppUtils.PlanButtonByType(reminderDetails, function1, skusInfo, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextContent textContent = (TextContent) first;
                String str = (String) third;
                Function1 function12 = (Function1) second;
                ((Integer) p1).getClass();
                // third is a String and second the Function1, so the argument order here differs
                // from slot order.
                MoodScreens.drawContentCard(textContent, str, function12, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                WeightEditFragment weightEditFragment = (WeightEditFragment) first;
                WeightUnit weightUnit = (WeightUnit) third;
                Function1 function13 = (Function1) second;
                ((Integer) p1).intValue();
                int DEFAULT_FLAG = WeightEditFragment.DEFAULT_FLAG;
                // The fragment held in first is the receiver; the unit comes from third and the
                // Function1 from second.
                weightEditFragment.renderWeightSection(weightUnit, function13, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                SettingsItem settingsItem = (SettingsItem) first;
                Label composeAnswerText = (Label) second;
                ComposableLambda composableLambda = (ComposableLambda) third;
                ((Integer) p1).getClass();
                // Here the flag argument is the constant 385, and the stored flags go unchanged as
                // the trailing argument.
                SettingsRowKt.SettingsRow(settingsItem, composeAnswerText, composableLambda, (Composer) p0, Updater.changedFlags(385), changed);
                return Unit.INSTANCE;
            case 4:
                Modifier2 modifier22 = (Modifier2) first;
                ColorScheme colorScheme = (ColorScheme) third;
                Function1 function14 = (Function1) second;
                ((Integer) p1).getClass();
                // Like case 3, but the Updater call gets the constant 1 and the stored flags go
                // last.
                ColorSchemeViews.ColorSchemePicker(modifier22, colorScheme, function14, (Composer) p0, Updater.changedFlags(1), changed);
                return Unit.INSTANCE;
            case 5:
                ColorScheme colorScheme2 = (ColorScheme) first;
                Modifier2 modifier23 = (Modifier2) second;
                ComposableLambda composableLambda2 = (ComposableLambda) third;
                ((Integer) p1).getClass();
                // Unlike case 4, the ColorScheme sits in first and a ComposableLambda in third.
                ColorSchemeViews.ColorSchemeContent(colorScheme2, modifier23, composableLambda2, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                StreakDetailFragment streakDetailFragment = (StreakDetailFragment) first;
                LocalDate monYearToDisplay = (LocalDate) second;
                StreakRange streakRange = (StreakRange) third;
                ((Integer) p1).intValue();
                int INITIAL_VALUE = StreakDetailFragment.INITIAL_VALUE;
                // Called on the fragment in first, with the month date from second and the range
                // from third.
                streakDetailFragment.showCalendar(monYearToDisplay, streakRange, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                StreakProDialog streakProDialog = (StreakProDialog) first;
                Modifier2 modifier24 = (Modifier2) second;
                LocalDate localDate = (LocalDate) third;
                ((Integer) p1).getClass();
                CallableBase[] delegates = StreakProDialog.propertyDelegates;
                // The stored flags go in as the second argument, between the modifier and the
                // date, while the Updater call receives the constant 1.
                streakProDialog.DayColumn(modifier24, changed, localDate, (Composer) p0, Updater.changedFlags(1));
                return Unit.INSTANCE;
            case 8:
                GoalPickerFragment goalPickerFragment = (GoalPickerFragment) first;
                Modifier2 modifier25 = (Modifier2) second;
                Function0 function0 = (Function0) third;
                ((Integer) p1).getClass();
                int DEFAULT_INDEX = GoalPickerFragment.DEFAULT_INDEX;
                // The continue button is rendered through the GoalPickerFragment instance held in
                // first.
                goalPickerFragment.renderContinueButton(modifier25, function0, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                PunchScreen punchScreen = (PunchScreen) first;
                Label label = (Label) second;
                ComposableLambda icon = (ComposableLambda) third;
                ((Integer) p1).getClass();
                punchScreen.ProgressRing(label, icon, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                ItemProvider itemProvider = (ItemProvider) first;
                ((Integer) p1).getClass();
                // second and third are passed as plain Objects, and the stored flags sit between
                // them.
                ItemListContent.showItems(itemProvider, this.second, changed, this.third, (Composer) p0, Updater.changedFlags(1));
                return Unit.INSTANCE;
            case 11:
                SettingsScreenComposable settingsScreenComposable = (SettingsScreenComposable) first;
                ComposableLambda composableLambda3 = (ComposableLambda) third;
                ((Integer) p1).getClass();
                // second is passed as an Object without any cast.
                settingsScreenComposable.showSettings(second, composableLambda3, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                Modifier2 modifier26 = (Modifier2) first;
                NavContext navContext = (NavContext) second;
                GuideViewModel guideViewModel = (GuideViewModel) third;
                ((Integer) p1).getClass();
                // Casting null succeeds, so a null slot passes the cast and reaches the callee as
                // null.
                BarcodeWriter.NavigationHost(modifier26, navContext, guideViewModel, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) first;
                Modifier2 modifier27 = (Modifier2) second;
                MessageFlowHolder messageFlowHolder = (MessageFlowHolder) third;
                ((Integer) p1).getClass();
                TextFieldKt.showStatusLabel(animatedVisibilityScope, modifier27, messageFlowHolder, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                ListComposable listComposable = (ListComposable) first;
                // third must be an Object array; a List or other collection stored here fails the
                // cast.
                Object[] items = (Object[]) third;
                Function1 function15 = (Function1) second;
                ((Integer) p1).intValue();
                listComposable.showList(items, function15, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                Modifier2 modifier28 = (Modifier2) first;
                MoodOption moodOption = (MoodOption) third;
                Function1 function16 = (Function1) second;
                ((Integer) p1).getClass();
                // The MoodOption sits in third and the Function1 in second, as the Function1
                // constructor stores them.
                IntentFactory.showIntentChooser(modifier28, moodOption, function16, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                Progress progress = (Progress) first;
                TimerDependencies timerDependencies = (TimerDependencies) second;
                Function0 function02 = (Function0) third;
                ((Integer) p1).intValue();
                ProgressBar.Draw(progress, timerDependencies, function02, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                CreateTaskEntranceDialog createTaskEntranceDialog = (CreateTaskEntranceDialog) first;
                Modifier2 modifier29 = (Modifier2) second;
                Function0 function03 = (Function0) third;
                ((Integer) p1).getClass();
                int INITIAL_FLAG = CreateTaskEntranceDialog.INITIAL_FLAG;
                // renderEntranceDialog is called on the dialog in first, with the modifier and
                // callback from second and third.
                createTaskEntranceDialog.renderEntranceDialog(modifier29, function03, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                Modifier2 modifier210 = (Modifier2) first;
                StateBase stateBase = (StateBase) second;
                ComposableLambda composableLambda4 = (ComposableLambda) third;
                ((Integer) p1).getClass();
                ComposableLambda defaultContent = ProvidedDefaults.defaultContent;
                Bundles.bindState(modifier210, stateBase, composableLambda4, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                Modifier2 modifier211 = (Modifier2) first;
                DiscoverEntry discoverEntry = (DiscoverEntry) third;
                Function1 function17 = (Function1) second;
                ((Integer) p1).getClass();
                // Same Function1 layout: the DiscoverEntry is in third and the callback in second.
                UiHelpersKt.PhotoCard(modifier211, discoverEntry, function17, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                ItemLayout itemLayout = (ItemLayout) first;
                ItemSpec itemSpec = (ItemSpec) second;
                ComposableLambda composableLambda5 = (ComposableLambda) third;
                ((Integer) p1).getClass();
                AppUtils.ItemContainer(itemLayout, itemSpec, composableLambda5, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21:
                NavigationState navigationState = (NavigationState) first;
                Modifier2 modifier212 = (Modifier2) second;
                ComposeLambda composeLambda = (ComposeLambda) third;
                ((Integer) p1).getClass();
                // third is a ComposeLambda here, not a ComposableLambda, so objects built for this
                // case cannot be reused for cases expecting the other lambda type.
                ComposeWidgetUtils.ActionSlotContent(navigationState, modifier212, composeLambda, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 22:
                HabitDoneAnimFragment habitDoneAnimFragment = (HabitDoneAnimFragment) first;
                Modifier2 modifier213 = (Modifier2) second;
                Function0 function04 = (Function0) third;
                ((Integer) p1).getClass();
                int DEFAULT_FLAG2 = HabitDoneAnimFragment.DEFAULT_FLAG;
                // An instance call on the fragment in first, with the flags ORed with 1 as in most
                // branches.
                habitDoneAnimFragment.HabitCompletedContent(modifier213, function04, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 23:
                Modifier2 modifier214 = (Modifier2) first;
                J_2 lifecycleArg = (J_2) second;
                Function0 function05 = (Function0) third;
                ((Integer) p1).getClass();
                // The stored flags again go in unchanged as a separate argument after the
                // modifier, and the Updater call gets the constant 1.
                WeekComponents.recordChangeBanner(modifier214, changed, lifecycleArg, function05, (Composer) p0, Updater.changedFlags(1));
                return Unit.INSTANCE;
            case 24:
                Modifier2 modifier215 = (Modifier2) first;
                ReminderSource reminderSource = (ReminderSource) second;
                ComposeLambda composeLambda2 = (ComposeLambda) third;
                ((Integer) p1).getClass();
                // The stored flags go third, before the ComposeLambda, and the Updater call gets
                // the fixed value 3073.
                ImageResources.drawImage(modifier215, reminderSource, changed, composeLambda2, (Composer) p0, Updater.changedFlags(3073));
                return Unit.INSTANCE;
            case 25:
                MoodOption moodOption2 = (MoodOption) first;
                MoodOption moodOption3 = (MoodOption) second;
                Function0 function06 = (Function0) third;
                ((Integer) p1).intValue();
                // first and second are both cast to MoodOption and passed in that order.
                ComposeUtils.RatingOption(moodOption2, moodOption3, function06, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26:
                AudioPickerFragment audioPickerFragment = (AudioPickerFragment) first;
                Modifier2 modifier216 = (Modifier2) second;
                Function0 function07 = (Function0) third;
                ((Integer) p1).getClass();
                int initialFlag = AudioPickerFragment.INITIAL_FLAG;
                audioPickerFragment.drawHeader(modifier216, function07, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 27:
                List list = (List) first;
                ComposableLambda composableLambda6 = (ComposableLambda) second;
                ComposableLambda composableLambda7 = (ComposableLambda) third;
                ((Integer) p1).getClass();
                // first must be a List and both other slots ComposableLambda instances, passed in
                // slot order.
                AppUtilsKt.ColumnItemsWithDividers(list, composableLambda6, composableLambda7, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            case 28:
                CoinIntroductionFragment coinIntroductionFragment = (CoinIntroductionFragment) first;
                Modifier2 modifier217 = (Modifier2) second;
                CoinTier coinTier = (CoinTier) third;
                ((Integer) p1).getClass();
                int INITIAL_STATE = CoinIntroductionFragment.INITIAL_STATE;
                // The CoinTier from third is passed with the modifier to renderCoinTier on the
                // fragment in first.
                coinIntroductionFragment.renderCoinTier(modifier217, coinTier, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
            // Also taken for any caseId outside 0 to 28, so a wrong caseId shows up here as
            // ClassCastException unless the slots hold a Modifier2, a NavContext and a
            // WelcomeViewModel.
            default:
                Modifier2 modifier218 = (Modifier2) first;
                NavContext navContext2 = (NavContext) second;
                WelcomeViewModel welcomeViewModel = (WelcomeViewModel) third;
                ((Integer) p1).getClass();
                WelcomeScreenKt.showWelcomeScreen(modifier218, navContext2, welcomeViewModel, (Composer) p0, Updater.changedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes caseId 23; flags come second in the parameter list, matching the argument position
     * case 23 uses for them.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, int flags, J_2 lifecycleArg, Function0 function0, int mask) {
        this.caseId = 23;
        this.first = modifier2;
        this.flags = flags;
        this.second = lifecycleArg;
        this.third = function0;
    }

    /**
     * Fixes caseId 4; colorScheme goes to third and the Function1 to second, the swapped layout
     * case 4 reads back.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, ColorScheme colorScheme, Function1 function1, int mask, int flags) {
        this.caseId = 4;
        this.first = modifier2;
        this.third = colorScheme;
        this.second = function1;
        this.flags = flags;
    }

    /**
     * Fixes caseId 18; the modifier, state and content fill the three slots in parameter order.
     */
    public ComposeLambdaAdapter(Modifier2 modifier2, StateBase stateBase, ComposableLambda composableLambda, int flags) {
        this.caseId = 18;
        ComposableLambda defaultContent = ProvidedDefaults.defaultContent;
        this.first = modifier2;
        this.second = stateBase;
        this.third = composableLambda;
        this.flags = flags;
    }

    /**
     * caseId comes last here, and flags sit between second and third; the slots are stored under
     * the same names as the parameters.
     */
    public ComposeLambdaAdapter(Object first, Object second, int flags, Object third, int mask, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Serves the branches that pair data with a Function1. The function always lands in second and
     * the other object in third, e.g. case 15 reads its MoodOption from third.
     */
    public ComposeLambdaAdapter(Object first, Object third, Function1 function1, int flags, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = function1;
        this.flags = flags;
    }

    /**
     * Fixes caseId 3; the item, label and content fill first, second and third, and case 3
     * supplies its own constant flag argument when invoked.
     */
    public ComposeLambdaAdapter(SettingsItem settingsItem, Label label, ComposableLambda composableLambda, int mask, int flags) {
        this.caseId = 3;
        this.first = settingsItem;
        this.second = label;
        this.third = composableLambda;
        this.flags = flags;
    }
}
