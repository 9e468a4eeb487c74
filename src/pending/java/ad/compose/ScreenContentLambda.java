/*
 * Captures every argument of one of two screens, so the screen can be redrawn when invoked with a
 * ComposeSession. Kinds 0 and 1 both call PriceCard, and every other kind calls VideoPickerScreen.
 * The fields items, model, config and mode are shared by both screens with different types, so
 * each constructor fills them for one screen only.
 */
package ad.compose;

import java.util.List;

import app.detail.compose.VideoPickerViewModel;
import app.switchmap.GuideSubscribeViewModel;
import A0.Modifier2;
import runtime.ComposeSession;
import runtime.RuntimeHelpers;
import screenconfig.ScreenConfig;
import guide.subscribe.ReminderDetails;
import guide.subscribe.ReminderPhase;
import guide.subscribe.SkusInfo;
import subscribescreen.GuideSubscribeScreenKt;
import videopicker.VideoPickerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final int kind;
   public final Modifier2 modifier;
   /**
    * Holds a GuideSubscribeViewModel for the price card and a List for the video picker; model,
    * config and mode likewise change type with the screen.
    */
   public final Object items;
   public final Object model;
   public final Object config;
   public final Function1 content;
   public final Object mode;
   public final int changedBits;
   public final boolean enabled;

   /**
    * Fixes kind at 2, so invoke takes the default branch for the video picker.
    */
   public ScreenContentLambda(Modifier2 modifier, List items, VideoPickerViewModel model, int changedBits, boolean enabled, ScreenConfig config, Function2 mode, Function1 content, int mask) {
      this.kind = 2;
      this.modifier = modifier;
      this.items = items;
      this.model = model;
      this.changedBits = changedBits;
      this.enabled = enabled;
      this.config = config;
      this.mode = mode;
      this.content = content;
   }

   /**
    * kind comes from the caller. Values 0 or 1 reach PriceCard, whose casts match the types stored
    * here.
    */
   public ScreenContentLambda(Modifier2 modifier, GuideSubscribeViewModel items, boolean enabled, SkusInfo model, ReminderDetails config, ReminderPhase mode, Function1 content, int changedBits, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.items = items;
      this.enabled = enabled;
      this.model = model;
      this.config = config;
      this.mode = mode;
      this.content = content;
      this.changedBits = changedBits;
   }

   public final Object invoke(Object composerArg, Object flagsArg) {
      switch (this.kind) {
         case 0: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // Bit 0 of changedBits is forced on before updateChangedFlags, so 8 becomes 9.
            GuideSubscribeScreenKt.PriceCard(this.modifier, (GuideSubscribeViewModel)this.items, this.enabled, (SkusInfo)this.model, (ReminderDetails)this.config, (ReminderPhase)this.mode, this.content, composer, RuntimeHelpers.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            GuideSubscribeScreenKt.PriceCard(this.modifier, (GuideSubscribeViewModel)this.items, this.enabled, (SkusInfo)this.model, (ReminderDetails)this.config, (ReminderPhase)this.mode, this.content, composer, RuntimeHelpers.updateChangedFlags(this.changedBits | 1));
            return Unit.INSTANCE;
         }
         default: {
            ComposeSession composer = (ComposeSession)composerArg;
            ((Integer)flagsArg).intValue();
            // changedBits is passed as an ordinary argument here, and the mask is fixed at
            // updateChangedFlags(1).
            VideoPickerScreenKt.VideoPickerScreen(this.modifier, (List)this.items, (VideoPickerViewModel)this.model, this.changedBits, this.enabled, (ScreenConfig)this.config, (Function2)this.mode, this.content, composer, RuntimeHelpers.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }
}
