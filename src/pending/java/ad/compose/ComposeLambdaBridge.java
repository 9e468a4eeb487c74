/*
 * Packs a receiver, a payload and an int into one Function2, so a composable can be called again
 * later with the composer it is given. kind chooses among 30 branches, and each branch casts
 * receiver and payload to the types its target takes. Most branches treat changedFlags as a flag
 * mask, set bit 0 and pass it through updateChangedFlags. Branches 4, 12, 13, 15, 16, 19, 20, 26
 * and 27 instead use it as an ordinary value. Branch 4 alone reads the incoming flags and manages
 * remembered state itself.
 */
package ad.compose;

import anim.ItemContent;

import android.graphics.Picture;

import actions.ActionsFragment;
import app.actions.HabitComposables;
import R.ItemsAdapter;
import app.barcode.BarcodeWriter;
import app.privatro.PrivaTroFragment;
import app.guide.beforeafter.BeforeAfterGuide;
import app.search.guide.CalendarScreens;
import app.ui.common.AppUtilsKt;
import app.compat.Bundles;
import config.TaskCompleteConfig;
import app.task.dialogs.ManageTaskFilterDialog;
import alarm.schedule.edit.EditScreens;
import effects.EffectsBinder;
import effects.EffectsComposables;
import habitedit.HabitEditViewModel;
import lambdas.ContentLambda;
import pager.ListItemProvider;
import A0.Modifier2;
import A0.ModifierCompanion;
import mood.MoodChoice;
import pomodoro.ui.TimerSettingsFragment;
import app.lambdas.PricingViewModel;
import app.routine.detail.RoutineGraphComposablesKt;
import app.routine.edit.RoutineEditViewModel;
import runtime.ComposeSession;
import runtime.ProvidedLocal;
import runtime.RememberMarker;
import runtime.RuntimeHelpers;
import schedule.ScheduleItemProvider;
import app.ui2.PunchScreen;
import app.ui2.WidgetScreen;
import app.support.SharedHelpers;
import app.drink.statistics.TaggedAction;
import app.streak.StreakDetailFragment;
import guide.subscribe.ReminderDetails;
import guide.subscribe.SkusInfo;
import text.StyledText;
import app.codec.TextStyle2;
import textui.TextComposables;
import app.ui.util.ViewUtils;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.schedule.db.RoomHabit;

public final class ComposeLambdaBridge implements Function2 {
   /**
    * Selects the branch in invoke. Nothing checks it against the constructor used, so a kind whose
    * casts do not fit receiver and payload fails with ClassCastException when invoke runs.
    */
   public final int kind;
   /**
    * Cast to a different type per kind: for example, ReminderDetails for 0 and 1, Picture for 4,
    * and a ProvidedLocal array for 24.
    */
   public final Object receiver;
   /**
    * A flag mask in most branches, but in some it is a plain argument, such as the first argument
    * to renderItem in 12, 13 and 15.
    */
   public final int changedFlags;
   public final Object payload;

   /**
    * Fixes kind at 4, the only branch that takes a Picture receiver and an ArrayList payload.
    */
   public ComposeLambdaBridge(Picture receiver, int changedFlags, ArrayList payload) {
      this.kind = 4;
      this.receiver = receiver;
      this.changedFlags = changedFlags;
      this.payload = payload;
   }

   /**
    * Takes kind explicitly, placed before payload here, while the next two constructors take it
    * last.
    */
   public ComposeLambdaBridge(Object receiver, int changedFlags, int kind, Object payload) {
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
      this.changedFlags = changedFlags;
   }

   public ComposeLambdaBridge(Object receiver, int changedFlags, Object payload, int mask, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.changedFlags = changedFlags;
      this.payload = payload;
   }

   public ComposeLambdaBridge(Object receiver, Object payload, int changedFlags, int mask, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.payload = payload;
      this.changedFlags = changedFlags;
   }

   /**
    * Fixes kind at 9. Payload comes first here and is also passed first to ResourceSection, ahead
    * of the receiver.
    */
   public ComposeLambdaBridge(Function0 payload, Function0 receiver, int changedFlags) {
      this.kind = 9;
      this.payload = payload;
      this.receiver = receiver;
      this.changedFlags = changedFlags;
   }

   /**
    * In most branches this holds the mask handed to the target; in branch 4 it holds the raw
    * incoming flags.
    */
   public final Object invoke(Object composerArg, Object flagsArg) {
      int changed;
      switch (this.kind) {
         case 0: {
            // Every branch except 4 unboxes flagsArg, which throws if it is null or not an
            // Integer, and builds its mask from the stored value instead.
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // Bit 0 is forced on before updateChangedFlags, so a stored mask of 4 is passed in as
            // 5.
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            AppUtilsKt.RenderActionButton((ReminderDetails)this.receiver, (Function0)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            SharedHelpers.SkusRow(
               (ReminderDetails)this.receiver, (SkusInfo)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 2: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            EditScreens.TimePickerRow(
               (RoutineEditViewModel)this.receiver, (HabitEditViewModel)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 3: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((ItemContent)this.receiver).render(this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            ComposeSession composer = (ComposeSession)composerArg;
            // Unlike the other branches, this one reads the incoming flags: bit 0, and whether the
            // low two bits equal 2, decide through shouldCompose whether this pass draws or skips.
            changed = (Integer)flagsArg;
            int i = ActionsFragment.STABLE;
            // For example, flags 2 gives shouldCompose(0, false), flags 3 gives (1, true), and
            // flags 0 gives (0, true).
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               // The non-short-circuit | makes both changed checks run on every pass, so the
               // composer sees the same sequence of calls whether or not the Picture instance
               // changed.
               boolean invalid = composer.changedInstance((Picture)this.receiver) | composer.changed(this.changedFlags);
               Object rememberedValue = composer.rememberedValue();
               // A new TaggedAction is built only when the Picture or the stored int changed, or
               // when nothing has been remembered yet; otherwise the earlier one is reused.
               if (invalid || rememberedValue == RememberMarker.EMPTY) {
                  rememberedValue = new TaggedAction((Picture)this.receiver, this.changedFlags, 1);
                  composer.updateRememberedValue(rememberedValue);
               }

               // Used as a Function1 to build the modifier passed to renderActionList, which is
               // called with a mask of 0.
               Function1 onDraw = (Function1)rememberedValue;
               HabitComposables.renderActionList(
                  androidx.compose.ui.draw.a_2.b(ModifierCompanion.INSTANCE, onDraw), (ArrayList)this.payload, composer, 0
               );
            } else {
               // Taken when shouldCompose returns false: the list is not drawn, and no remembered
               // value is read or written on this pass.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            Bundles.PricingSection(
               (Modifier2)this.receiver, (PricingViewModel)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 6: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            int i = StreakDetailFragment.STABLE;
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((StreakDetailFragment)this.receiver).showStreakSummary((LocalTime)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 7: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            int i = StreakDetailFragment.STABLE;
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((StreakDetailFragment)this.receiver).showStreakIcon((Modifier2)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 8: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            // Here the receiver is a List and the payload a Map.
            CalendarScreens.weekRow((List)this.receiver, (Map)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 9: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            BarcodeWriter.ResourceSection(
               (Function0)this.payload, (Function0)this.receiver, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 10: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((PunchScreen)this.receiver).PunchList((List)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 11: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((WidgetScreen)this.receiver).WidgetContent((ContentLambda)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 12: {
            // changedFlags goes in as renderItem's first argument, and the mask is always
            // updateChangedFlags(1), whatever the stored value; branches 13 and 15 do the same for
            // their own providers.
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            ((ListItemProvider)this.receiver)
               .renderItem(this.changedFlags, this.payload, composer, RuntimeHelpers.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 13: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            ((ItemsAdapter)this.receiver)
               .renderItem(this.changedFlags, this.payload, composer, RuntimeHelpers.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 14: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            SharedHelpers.ObserveLifecycleAction(
               (androidx.lifecycle.y_2)this.receiver, (Function0)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 15: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            ((ScheduleItemProvider)this.receiver)
               .renderItem(this.changedFlags, this.payload, composer, RuntimeHelpers.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 16: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // Here changedFlags is the second argument, and the payload is cast to String.
            com.bumptech.glide.d_2.k(
               (Modifier2)this.receiver, this.changedFlags, (String)this.payload, composer, RuntimeHelpers.updateChangedFlags(1)
            );
            return Unit.INSTANCE;
         }
         case 17: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            EffectsComposables.showEffects(
               (StyledText)this.receiver, (List)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 18: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            EffectsBinder.bindEffect(
               (TaskCompleteConfig)this.receiver, (ContentLambda)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 19: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // A fixed mask of updateChangedFlags(49) is sent, and changedFlags is passed as the
            // second argument.
            BeforeAfterGuide.GuideTextPanel(
               (Modifier2)this.receiver,
               this.changedFlags,
               (StyledText)this.payload,
               composer,
               RuntimeHelpers.updateChangedFlags(49)
            );
            return Unit.INSTANCE;
         }
         case 20: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // changedFlags is the third argument, after the ArrayList payload, and the mask is
            // fixed at updateChangedFlags(1).
            RoutineGraphComposablesKt.StepCounter(
               (Modifier2)this.receiver,
               (ArrayList)this.payload,
               this.changedFlags,
               composer,
               RuntimeHelpers.updateChangedFlags(1)
            );
            return Unit.INSTANCE;
         }
         case 21: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            TextComposables.text(
               (TextStyle2)this.receiver,
               (Function2)this.payload,
               composer,
               RuntimeHelpers.updateChangedFlags(this.changedFlags | 1)
            );
            return Unit.INSTANCE;
         }
         case 22: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            int i = PrivaTroFragment.STABLE;
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((PrivaTroFragment)this.receiver).HabitItem((RoomHabit)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 23: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            // Branches 23 and 24 differ only in taking one ProvidedLocal or an array of them.
            RuntimeHelpers.provideLocal(
               (ProvidedLocal)this.receiver, (Function2)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 24: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            RuntimeHelpers.provideLocals(
               (ProvidedLocal[])this.receiver, (Function2)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         case 25: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            int i = TimerSettingsFragment.STABLE;
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            ((TimerSettingsFragment)this.receiver).TimerSection((Modifier2)this.payload, composer, changed);
            return Unit.INSTANCE;
         }
         case 26: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // changedFlags is passed second, between the MoodChoice receiver and the Function0
            // payload.
            ViewUtils.ChoiceRow(
               (MoodChoice)this.receiver,
               this.changedFlags,
               (Function0)this.payload,
               composer,
               RuntimeHelpers.updateChangedFlags(1)
            );
            return Unit.INSTANCE;
         }
         case 27: {
            // renderLabel takes the composer last, after changedFlags, the fixed
            // updateChangedFlags(49) mask and the Modifier2 payload.
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            int i = ManageTaskFilterDialog.STABLE;
            ((ManageTaskFilterDialog)this.receiver)
               .renderLabel(this.changedFlags, RuntimeHelpers.updateChangedFlags(49), (Modifier2)this.payload, composer);
            return Unit.INSTANCE;
         }
         case 28: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            changed = RuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
            // The receiver is passed uncast as an Object; only the payload must be a Function2.
            AppUtilsKt.EffectOnKey(
               this.receiver, (Function2)this.payload, composer, changed
            );
            return Unit.INSTANCE;
         }
         default: {
            // Covers every kind above 28 or below 0. Here bit 0 is set after updateChangedFlags
            // rather than before, so it is on in the result whatever that call returns; a stored 4
            // goes in as 4 and the result then gains bit 0.
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            ((ContentLambda)this.receiver)
               .render(this.payload, composer, RuntimeHelpers.updateChangedFlags(this.changedFlags) | 1);
            return Unit.INSTANCE;
         }
      }
   }
}
