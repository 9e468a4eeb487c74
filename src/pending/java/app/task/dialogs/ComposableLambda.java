/*
 * Lets one two-argument function object stand in for many different screens. Each instance carries
 * a target object and an integer index, and invoke switches on the index to cast the target and
 * both arguments to the types that branch expects. Most branches treat the arguments as a Composer
 * and an int flag word. They skip the group when the composer reports nothing to do; otherwise
 * they build or reuse callbacks bound to the target through the composer's remembered slots and
 * pass them to a content function. Index 13 flattens a saved map into a list, and index 14 merges
 * a set into a cache's pending-change reference with compare-and-set before asking the cache to
 * process it.
 */
package app.task.dialogs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.A_2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.I_2;
import kotlin.collections.y_2;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog;
import life.enerjoy.alarm.main.library.motivation.MotivationDetailFragment;
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog;
import life.enerjoy.alarm.main.library.promotion.PromotionAppDetailDialog;
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog;
import life.enerjoy.alarm.module.debug.DebugInappSubscribeFragment;
import life.enerjoy.alarm.module.debug.DebugSubscribeFragment;
import life.enerjoy.alarm.module.debug.DebugVibrateDemoFragment;
import life.enerjoy.alarm.module.debug.recommend.DebugRecommendTaskFragment;
import life.enerjoy.alarm.schedule.edit.EditAddTagDialog;
import life.enerjoy.alarm.schedule.edit.EditChooseIconDialog;
import life.enerjoy.alarm.schedule.edit.EditGoalDialog;
import life.enerjoy.alarm.schedule.edit.EditReminderDialog;
import life.enerjoy.alarm.schedule.edit.EditRepeatCalendarDialog;
import life.enerjoy.alarm.schedule.edit.EditRepeatSettingDialog;
import life.enerjoy.alarm.schedule.edit.EditTagDialog;
import life.enerjoy.alarm.schedule.edit.EditTimeDialog;
import life.enerjoy.alarm.schedule.edit.HabitEditConfirmDialog;
import life.enerjoy.alarm.schedule.edit.HabitEditDialog;

import alarm.schedule.edit.ChooseIconScreen;
import alarm.schedule.edit.EditScreens;
import app.alarm.edit.ConfirmDialogContent;
import app.alarm.edit.EditGoalDialogAction;
import app.alarm.edit.EditGoalUnitDialog;
import app.alarm.edit.EditTagDialogAction;
import app.alarm.edit.EditTimeDialogAction;
import app.alarm.edit.EnterGoalNumberFragment;
import app.alarm.edit.GoalDialogDismissAction;
import app.alarm.edit.HabitConfirmAction;
import app.alarm.edit.HabitDialogClickAction;
import app.alarm.edit.HabitEditViewModel;
import app.alarm.edit.HabitScheduleViewModel;
import app.alarm.edit.IconDialogProvider;
import app.alarm.edit.ReminderEditAction;
import app.alarm.edit.RepeatCalendarAction;
import app.alarm.edit.RepeatSettingAction;
import app.alarm.edit.ScreenAction;
import app.alarm.edit.TagDialogAction;
import app.alarm.edit.UnitPickerViewModel;
import app.barcode.BarcodeWriter;
import app.core2.Composer;
import app.core2.ComposerEmpty;
import app.core2.ComposerEmpty2;
import app.core2.MutableState;
import app.core2.RuntimeErrors;
import app.core2.Updater;
import app.db.dao.RoomQueryFunction;
import app.debug.ServerAddressDialog;
import app.guide.PreferenceKeys;
import app.prefs.Appearance;
import app.promotion.PromotionDialogAction;
import app.promotion.PromotionManager;
import app.promotion.PromotionPopupFragment;
import app.routine.edit.RoutineEditViewModel;
import appdetail.AppDetailScreens;
import callbacks.SwitchLambda;
import layout.SpacerComposable;
import modifier.Modifier2;
import A0.ModifierCompanion;
import motivation.MotivationDetailAction;
import pomodoro.ui.TaskDispatcher;
import saveable.SaveScope;
import saver.MapSaver;
import snapshot.ComposerHandle;
import snapshot.SnapshotCache;
import tag.ColorScheme;
import tag.SelectableOption;
import tag.TagEntry;
import ui.span.LambdaDispatcher;

/**
 * A Function2 whose behaviour is fixed at construction by index. Callers must pair each index with
 * a target of the type its branch casts to, for example a ManageTaskEditTagDialog for 0 or a
 * MapSaver for 13, or invoke throws ClassCastException.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Selects the switch branch in invoke. The values 0 to 25 each have their own case, and any
     * other value, negatives included, falls to the default HabitEditDialog branch.
     */
    public final int index;
    /**
     * Receiver for the chosen branch. It is cast there and handed to the constructors of the
     * callbacks each UI branch builds.
     */
    public final Object target;

    /**
     * Stores both values without any check, so a mismatched pair only shows up later, when invoke
     * casts the target.
     */
    public ComposableLambda(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Dispatches on index. In the UI branches obj is the Composer and obj2 a Number whose low two
     * bits feed the skip check. For index 13 obj is a SaveScope and obj2 the value handed to the
     * saver, and for index 14 obj is a Set and obj2 a ComposerHandle.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // Shared base modifier that cases 6, 7, 15 and 20 onward wrap with the fill helpers before
        // passing it on.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written. Each remember step
        // compares against it by identity to detect the first pass.
        ComposerEmpty empty = ComposerEmpty2.EMPTY;
        // Zero passed as the first argument of PopupContent in case 12; no other branch reads it.
        int i_3 = 0;
        Object obj4 = this.target;
        switch (i) {
            case 0: {
                ManageTaskEditTagDialog dialog = (ManageTaskEditTagDialog) obj4;
                // In every UI case obj must be a Composer and obj2 a Number, or these casts throw
                // before anything is drawn.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // read only for the class's static initialization
                int defaultIndex = ManageTaskEditTagDialog.DEFAULT_INDEX;
                // Skip check shared by every UI branch: the first argument is bit 0 of the flags,
                // the second is whether bits 0 and 1 differ from binary 10. Flags 2 give (0,
                // false), flags 3 give (1, true) and flags 0 give (0, true). On false the branch
                // calls skipToGroupEnd and returns Unit without drawing or reading any remembered
                // slot.
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A new listener is built when the dialog instance differs from the one seen on
                // the previous pass or the slot still holds the empty sentinel. Otherwise the
                // stored listener is reused, so TagEditorContent gets the same object across
                // passes.
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    EditTagResultListener listener = new EditTagResultListener(dialog, 0);
                    composer.updateRememberedValue(listener);
                    remembered = listener;
                }
                dialog.TagEditorContent((Function1) remembered, composer, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                ManageTaskFilterDialog dialog = (ManageTaskFilterDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultFlags = ManageTaskFilterDialog.DEFAULT_FLAGS;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Three remember steps follow in a fixed order. Each rememberedValue call returns
                // the value at the next position, as the differently typed results show, so
                // adding, dropping or reordering a step would pair later reads with the wrong
                // stored callback.
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // A TaskDispatcher with index 21 becomes the second argument of renderActions.
                    Function0 success = new TaskDispatcher(dialog, 21);
                    composer.updateRememberedValue(success);
                    remembered = success;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    // The two FilterClickHandler instances differ only in their index, 0 and 1,
                    // and go to the third and fourth arguments of renderActions respectively.
                    Function1 nextHandler = new FilterClickHandler(dialog, 0);
                    composer.updateRememberedValue(nextHandler);
                    remembered2 = nextHandler;
                }
                Function1 callback = (Function1) remembered2;
                boolean changed3 = composer.changedInstance(dialog);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    Function1 errorHandler = new FilterClickHandler(dialog, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered3 = errorHandler;
                }
                dialog.renderActions(null, function0, callback, (Function1) remembered3, composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                MotivationCategoryDialog dialog = (MotivationCategoryDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultIndex = MotivationCategoryDialog.DEFAULT_INDEX;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // No remembered state in this branch: once past the skip check, the dialog draws
                // its content directly with a null first argument.
                dialog.showContent(null, composer, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                MotivationDetailFragment fragment = (MotivationDetailFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // MotivationDetailAction callbacks with indices 0, 1 and 2 are remembered in that
                // order and passed in the same order as the second to fourth arguments of
                // DetailContent.
                boolean changed = composer.changedInstance(fragment);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 loadCount = new MotivationDetailAction(fragment, 0);
                    composer.updateRememberedValue(loadCount);
                    remembered = loadCount;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(fragment);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 errorHandler = new MotivationDetailAction(fragment, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered2 = errorHandler;
                }
                Function0 function02 = (Function0) remembered2;
                boolean changed3 = composer.changedInstance(fragment);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    Function0 nextHandler = new MotivationDetailAction(fragment, 2);
                    composer.updateRememberedValue(nextHandler);
                    remembered3 = nextHandler;
                }
                fragment.DetailContent(null, function0, function02, (Function0) remembered3, composer, 0);
                return Unit.INSTANCE;
            }
            case 4: {
                MotivationThemeDialog dialog = (MotivationThemeDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultInt = MotivationThemeDialog.DEFAULT_INT;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Like case 2, no callbacks are remembered; the theme content is drawn with a null
                // first argument.
                dialog.ThemeContent(null, composer, 0);
                return Unit.INSTANCE;
            }
            case 5: {
                ServerAddressDialog dialog = (ServerAddressDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultFlag = ServerAddressDialog.defaultFlag;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The first callback, a TaskDispatcher with index 26, is keyed on the dialog
                // instance and rebuilt when it changes.
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new TaskDispatcher(dialog, 26);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                // This step has no changedInstance check. The RoomQueryFunction does not receive
                // the dialog, so it is created once, on the first pass while the slot is empty,
                // and kept even if the dialog instance changes.
                Object remembered2 = composer.rememberedValue();
                if (remembered2 == empty) {
                    remembered2 = new RoomQueryFunction(10);
                    composer.updateRememberedValue(remembered2);
                }
                // The flag word here is 48 rather than the 0 that most sibling calls pass.
                dialog.ServerDialogContent(function0, (Function1) remembered2, composer, 48);
                return Unit.INSTANCE;
            }
            case 6: {
                DebugInappSubscribeFragment fragment = (DebugInappSubscribeFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Passes the base modifier wrapped by fillHeight only; nothing is remembered.
                fragment.renderContent(SpacerComposable.fillHeight(companion), composer, 0);
                return Unit.INSTANCE;
            }
            case 7: {
                DebugSubscribeFragment fragment = (DebugSubscribeFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wraps the base modifier in fillWidth first and then in fillHeight before handing
                // it over.
                fragment.SubscribeContent(SpacerComposable.fillHeight(SpacerComposable.fillWidth(companion)), composer, 0);
                return Unit.INSTANCE;
            }
            case 8: {
                DebugVibrateDemoFragment fragment = (DebugVibrateDemoFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Draws the vibrate demo content directly with a null first argument; no callbacks
                // are needed.
                fragment.VibrateDemoContent(null, composer, 0);
                return Unit.INSTANCE;
            }
            case 9: {
                DebugRecommendTaskFragment fragment = (DebugRecommendTaskFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Passes a static field value and the flag word 6 instead of any remembered
                // callback.
                fragment.RecommendList(I_2.a, composer, 6);
                return Unit.INSTANCE;
            }
            case 10: {
                PromotionAppDetailDialog dialog = (PromotionAppDetailDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultIndex = PromotionAppDetailDialog.DEFAULT_INDEX;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The product's enum ordinal picks the layout: 0 draws the default detail screen,
                // 1 the alternate one, and any other ordinal throws.
                int ordinal = dialog.getProduct().ordinal();
                if (ordinal == 0) {
                    // Opens a replace group with its own key, so the callbacks remembered here sit
                    // apart from those of the ordinal 1 path. The endGroup(false) call below
                    // closes the group before returning.
                    composer.startReplaceGroup(2026900854);
                    boolean changed = composer.changedInstance(dialog);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        // PromotionDialogAction indices 0 and 1 belong to this path, and 2 and 3
                        // to the ordinal 1 path.
                        Function0 errorHandler = new PromotionDialogAction(dialog, 0);
                        composer.updateRememberedValue(errorHandler);
                        remembered = errorHandler;
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = composer.changedInstance(dialog);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        Function0 nextHandler = new PromotionDialogAction(dialog, 1);
                        composer.updateRememberedValue(nextHandler);
                        remembered2 = nextHandler;
                    }
                    AppDetailScreens.DefaultDetail(null, function0, (Function0) remembered2, composer, 0);
                    composer.endGroup(false);
                    return Unit.INSTANCE;
                }
                if (ordinal != 1) {
                    // Throws whatever the helper returns when given the composer, a third group
                    // key and false; no screen is drawn for an unexpected ordinal.
                    throw com.appsflyer.internal.j_2.s(composer, 2026899263, false);
                }
                // Same shape as the ordinal 0 path, with a different group key and callback
                // indices 2 and 3. The group must be closed on this path too.
                composer.startReplaceGroup(2026910006);
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 loadCount = new PromotionDialogAction(dialog, 2);
                    composer.updateRememberedValue(loadCount);
                    remembered = loadCount;
                }
                Function0 errorHandler = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 nextHandler = new PromotionDialogAction(dialog, 3);
                    composer.updateRememberedValue(nextHandler);
                    remembered2 = nextHandler;
                }
                AppDetailScreens.AlternateDetail(null, errorHandler, (Function0) remembered2, composer, 0);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            case 11: {
                PromotionParagraphDialog dialog = (PromotionParagraphDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultIndex = PromotionParagraphDialog.DEFAULT_INDEX;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Touches the manager singleton, then reads the product list from its lazy holder
                // on every pass. Only the callback is remembered, not the list.
                PromotionManager.INSTANCE.getClass();
                // Cast to List without a check, so the lazy holder must yield a List or this line
                // throws.
                List productList = (List) PromotionManager.managerLazy.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // A SwitchLambda with index 9, keyed on the dialog instance, becomes the item
                    // callback for ProductList.
                    SwitchLambda errorHandler = new SwitchLambda(dialog, 9);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                dialog.ProductList(null, productList, (Function1) remembered, composer, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                PromotionPopupFragment fragment = (PromotionPopupFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int defaultFlags = PromotionPopupFragment.DEFAULT_FLAGS;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Two callbacks of different kinds, a LambdaDispatcher with index 6 and a
                // SwitchLambda with index 10, are remembered in this order. They are passed as the
                // third and fourth arguments of PopupContent.
                boolean changed = composer.changedInstance(fragment);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 loadCount = new LambdaDispatcher(fragment, 6);
                    composer.updateRememberedValue(loadCount);
                    remembered = loadCount;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(fragment);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function1 errorHandler = new SwitchLambda(fragment, 10);
                    composer.updateRememberedValue(errorHandler);
                    remembered2 = errorHandler;
                }
                fragment.PopupContent(i_3, null, function0, (Function1) remembered2, composer);
                return Unit.INSTANCE;
            }
            case 13: {
                MapSaver saver = (MapSaver) obj4;
                // Not a composable branch: there is no skip check and no remembered slot, and the
                // result is the list rather than Unit.
                SaveScope scope = (SaveScope) obj;
                // flattens the saved map into alternating keys and values
                ArrayList list = new ArrayList<>();
                // The saver is called with the scope and obj2, and its result is cast to Map. For
                // {a=1, b=2} the list becomes [a, 1, b, 2] in the map's iteration order, and an
                // empty map gives an empty list. A null result throws NullPointerException at
                // entrySet, and a non-Map throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) saver.invoke(scope, obj2)).entrySet()) {
                    list.add(entry.getKey());
                    list.add(entry.getValue());
                }
                return list;
            }
            case 14: {
                SnapshotCache cache = (SnapshotCache) obj4;
                Set set = (Set) obj;
                ComposerHandle handle = (ComposerHandle) obj2;
                // Holds notifications not yet processed. Its value is null, a single Set or a
                // List, and any other type is rejected below.
                AtomicReference atomicReference = cache.pendingChanges;
                // Lock-free update: the outer loop rebuilds the new value from the latest state,
                // and the inner loop retries compareAndSet only while the reference still holds
                // the value that was read.
                while (true) {
                    Object current = atomicReference.get();
                    Object obj3;
                    // Nothing is pending, so the incoming set itself becomes the pending value.
                    // Example: with null pending and set S arriving, the reference ends up holding
                    // S.
                    if (current == null) {
                        obj3 = set;
                    } else if (current instanceof Set) {
                        obj3 = z_2.i(new Set[]{(Set) current, set});
                    } else {
                        // A pending value that is neither a Set nor a List is an error. The
                        // explicit throw ends the branch after the failure call.
                        if (!(current instanceof List)) {
                            RuntimeErrors.fail("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        // A List is pending, so a new value is built from that list and the
                        // incoming set, and it replaces the list in the reference.
                        obj3 = CollectionsKt.X((Collection) current, y_2.c(set));
                    }
                    do {
                        // compareAndSet compares by identity, so it succeeds only if no other
                        // thread replaced current since it was read. On success, processChanges
                        // decides whether work is due, and if so the executor is given a
                        // LambdaDispatcher bound to the cache with index 14.
                        if (atomicReference.compareAndSet(current, obj3)) {
                            if (cache.processChanges()) {
                                cache.executor.invoke(new LambdaDispatcher(cache, 14));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == current);
                }
            }
            case 15: {
                EditAddTagDialog dialog = (EditAddTagDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditAddTagDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                // A SwitchLambda with index 17 and a LambdaDispatcher with index 16 are remembered
                // in that order but passed to AddTagScreen in the opposite order: the dispatcher
                // as the third argument, the SwitchLambda as the fourth.
                if (changed || remembered == empty) {
                    remembered = new SwitchLambda(dialog, 17);
                    composer.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new LambdaDispatcher(dialog, 16);
                    composer.updateRememberedValue(remembered2);
                }
                EditScreens.AddTagScreen(0, modifier, (Function0) remembered2, function1, composer);
                return Unit.INSTANCE;
            }
            case 16: {
                EditChooseIconDialog dialog = (EditChooseIconDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditChooseIconDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The edit view model is read from the dialog's holder on every pass and passed
                // uncached. Only the two IconDialogProvider callbacks, indices 0 and 1, are
                // remembered.
                RoutineEditViewModel value = (RoutineEditViewModel) dialog.editViewModel.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new IconDialogProvider(dialog, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new IconDialogProvider(dialog, 1);
                    composer.updateRememberedValue(remembered2);
                }
                ChooseIconScreen.Content(value, function0, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
            case 17: {
                EditGoalDialog dialog = (EditGoalDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditGoalDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // EditGoalDialogAction indices 1, 2 and 3 are remembered here in that order; this
                // branch does not build index 0.
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new EditGoalDialogAction(dialog, 1);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new EditGoalDialogAction(dialog, 2);
                    composer.updateRememberedValue(remembered2);
                }
                Function0 function02 = (Function0) remembered2;
                boolean changed3 = composer.changedInstance(dialog);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new EditGoalDialogAction(dialog, 3);
                    composer.updateRememberedValue(remembered3);
                }
                // The three callbacks keep the order they were remembered in, with false placed
                // between the second and third.
                dialog.GoalContent(function0, function02, false, (Function0) remembered3, composer, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                EnterGoalNumberFragment fragment = (EnterGoalNumberFragment) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Appearance appearance = EnterGoalNumberFragment.companion;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Content is drawn before the back handler is registered. The handler's callback
                // is a remembered GoalDialogDismissAction with index 1.
                fragment.Content(null, composer, 0);
                boolean changed = composer.changedInstance(fragment);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 errorHandler = new GoalDialogDismissAction(fragment, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                // Same BackHandler call as in case 19; only the callback differs.
                BarcodeWriter.BackHandler(0, 1, (Function0) remembered, composer, false);
                return Unit.INSTANCE;
            }
            case 19: {
                EditGoalUnitDialog dialog = (EditGoalUnitDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                PreferenceKeys preferenceKeys = EditGoalUnitDialog.companion;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The unit-picker view model is fetched from the dialog's holder and passed
                // straight in. The back handler then gets a remembered ScreenAction with index 1.
                dialog.Content(null, (UnitPickerViewModel) dialog.viewModel.getValue(), composer, 0);
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 errorHandler = new ScreenAction(dialog, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                BarcodeWriter.BackHandler(0, 1, (Function0) remembered, composer, false);
                return Unit.INSTANCE;
            }
            case 20: {
                EditReminderDialog dialog = (EditReminderDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialState = EditReminderDialog.INITIAL_STATE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Two view models are read each pass from separate holders on the dialog, the
                // shared edit model and the reminder model. They are passed along with two
                // remembered ReminderEditAction callbacks, indices 0 and 1.
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                RoutineEditViewModel value = (RoutineEditViewModel) dialog.sharedViewModel.getValue();
                HabitEditViewModel habitEditViewModel = (HabitEditViewModel) dialog.reminderViewModel.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 errorHandler = new ReminderEditAction(dialog, 0);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 loadCount = new ReminderEditAction(dialog, 1);
                    composer.updateRememberedValue(loadCount);
                    remembered2 = loadCount;
                }
                // Same argument layout as cases 21, 22 and 24: modifier, two view models, first
                // callback, false, second callback.
                EditScreens.EditScreen(modifier, value, habitEditViewModel, function0, false, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
            case 21: {
                EditRepeatCalendarDialog dialog = (EditRepeatCalendarDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditRepeatCalendarDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                // The edit model plus the repeat-calendar schedule model, with
                // RepeatCalendarAction indices 0 and 1 remembered in that order.
                RoutineEditViewModel value = (RoutineEditViewModel) dialog.editViewModel.getValue();
                HabitScheduleViewModel habitScheduleViewModel = (HabitScheduleViewModel) dialog.repeatCalendarViewModel.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 errorHandler = new RepeatCalendarAction(dialog, 0);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 loadCount = new RepeatCalendarAction(dialog, 1);
                    composer.updateRememberedValue(loadCount);
                    remembered2 = loadCount;
                }
                EditScreens.EditRepeatScreen(modifier, value, habitScheduleViewModel, function0, false, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
            case 22: {
                EditRepeatSettingDialog dialog = (EditRepeatSettingDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditRepeatSettingDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                // Mirrors case 21, but with the repeat-setting schedule model and
                // RepeatSettingAction callbacks.
                RoutineEditViewModel value = (RoutineEditViewModel) dialog.editViewModel.getValue();
                HabitScheduleViewModel habitScheduleViewModel = (HabitScheduleViewModel) dialog.repeatSettingViewModel.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 errorHandler = new RepeatSettingAction(dialog, 0);
                    composer.updateRememberedValue(errorHandler);
                    remembered = errorHandler;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 loadCount = new RepeatSettingAction(dialog, 1);
                    composer.updateRememberedValue(loadCount);
                    remembered2 = loadCount;
                }
                EditScreens.EditFrequencyScreen(modifier, value, habitScheduleViewModel, function0, false, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                EditTagDialog dialog = (EditTagDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditTagDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Collects the tag list and a second flow, read further down as a ColorScheme,
                // into state holders whose current values are read below.
                MutableState tagEditorHost = Updater.collectAsState(dialog.getEditViewModel().tagsStateAlias, composer, 0);
                MutableState editTagLauncher = Updater.collectAsState(dialog.getEditViewModel().habitNameStateAlias, composer, 0);
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                // Maps each TagEntry to its option in list order. The list is rebuilt on every
                // pass rather than remembered.
                Iterable iterable = (List) tagEditorHost.getValue();
                ArrayList arrayList = new ArrayList(A_2.o(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((TagEntry) it.next()).option);
                }
                // first selected entry, or null when none is selected
                Iterator it2 = ((List) tagEditorHost.getValue()).iterator();
                Object found;
                // Linear scan: with entries [A unselected, B selected, C selected] the loop stops
                // at B. An empty list, or one with nothing selected, yields null, and the
                // selection passed on is then null too.
                do {
                    if (!it2.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it2.next();
                } while (!((TagEntry) found).selected);
                TagEntry tagEntry = (TagEntry) found;
                SelectableOption selectableOption = tagEntry != null ? tagEntry.option : null;
                ColorScheme colorScheme = (ColorScheme) editTagLauncher.getValue();
                // Seven callbacks follow, each in its own slot in this fixed order:
                // TagDialogAction 0 and 1, EditTagDialogAction 0, TagDialogAction 2,
                // EditTagDialogAction 1 and 2, and TagDialogAction 3.
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function1 loadCount = new TagDialogAction(dialog, 0);
                    composer.updateRememberedValue(loadCount);
                    remembered = loadCount;
                }
                Function1 function1_0 = (Function1) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function1 errorHandler = new TagDialogAction(dialog, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered2 = errorHandler;
                }
                Function1 function1_1 = (Function1) remembered2;
                boolean changed3 = composer.changedInstance(dialog);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    Function0 nextHandler = new EditTagDialogAction(dialog, 0);
                    composer.updateRememberedValue(nextHandler);
                    remembered3 = nextHandler;
                }
                Function0 function0_12 = (Function0) remembered3;
                boolean changed4 = composer.changedInstance(dialog);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    Function1 nextHandler2 = new TagDialogAction(dialog, 2);
                    composer.updateRememberedValue(nextHandler2);
                    remembered4 = nextHandler2;
                }
                Function1 function1_2 = (Function1) remembered4;
                boolean changed5 = composer.changedInstance(dialog);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    Function0 loadCount2 = new EditTagDialogAction(dialog, 1);
                    composer.updateRememberedValue(loadCount2);
                    remembered5 = loadCount2;
                }
                Function0 callback = (Function0) remembered5;
                boolean changed6 = composer.changedInstance(dialog);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    Function0 errorHandler2 = new EditTagDialogAction(dialog, 2);
                    composer.updateRememberedValue(errorHandler2);
                    remembered6 = errorHandler2;
                }
                Function0 function0_13 = (Function0) remembered6;
                boolean changed7 = composer.changedInstance(dialog);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    Function1 nextHandler3 = new TagDialogAction(dialog, 3);
                    composer.updateRememberedValue(nextHandler3);
                    remembered7 = nextHandler3;
                }
                // The callbacks are passed in the order they were remembered, with two false
                // values between the third and the fourth.
                EditScreens.TagSelector(modifier, arrayList, selectableOption, colorScheme, function1_0, function1_1, function0_12, false, false, function1_2, callback, function0_13, (Function1) remembered7, composer, 0, 384);
                return Unit.INSTANCE;
            }
            case 24: {
                EditTimeDialog dialog = (EditTimeDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = EditTimeDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                // The edit model plus the time view model, with EditTimeDialogAction indices 0 and
                // 1 remembered in that order.
                RoutineEditViewModel value = (RoutineEditViewModel) dialog.editViewModel.getValue();
                HabitEditViewModel habitEditViewModel = (HabitEditViewModel) dialog.timeViewModel.getValue();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    Function0 loadCount = new EditTimeDialogAction(dialog, 0);
                    composer.updateRememberedValue(loadCount);
                    remembered = loadCount;
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    Function0 errorHandler = new EditTimeDialogAction(dialog, 1);
                    composer.updateRememberedValue(errorHandler);
                    remembered2 = errorHandler;
                }
                EditScreens.EditTimeScreen(modifier, value, habitEditViewModel, function0, false, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
            case 25: {
                HabitEditConfirmDialog dialog = (HabitEditConfirmDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = HabitEditConfirmDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The mode comes from the edit model: 1 when isNew returns true, 2 otherwise. It
                // is recomputed on each pass and not remembered.
                int mode = ((RoutineEditViewModel) dialog.editViewModel.getValue()).isNew() ? 1 : 2;
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new HabitConfirmAction(dialog, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new HabitConfirmAction(dialog, 1);
                    composer.updateRememberedValue(remembered2);
                }
                // Mode comes first, then 0, the modifier and the two HabitConfirmAction callbacks,
                // indices 0 and 1.
                ConfirmDialogContent.Content(mode, 0, modifier, function0, (Function0) remembered2, composer);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by any index outside 0 to 25. A target that is not a HabitEditDialog
                // fails this cast with ClassCastException.
                HabitEditDialog dialog = (HabitEditDialog) obj4;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int initialValue = HabitEditDialog.INITIAL_VALUE;
                if (!composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Modifier2 modifier = SpacerComposable.fillWidth(companion);
                // Uses the dialog's getter rather than a holder field, and pairs the edit model
                // with HabitDialogClickAction callbacks 0 and 1.
                RoutineEditViewModel editViewModel = dialog.getEditViewModel();
                boolean changed = composer.changedInstance(dialog);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new HabitDialogClickAction(dialog, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = composer.changedInstance(dialog);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new HabitDialogClickAction(dialog, 1);
                    composer.updateRememberedValue(remembered2);
                }
                EditScreens.HabitEditScreen(modifier, editViewModel, function0, (Function0) remembered2, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
