/*
 * Callback taking a Composer and a change value that forwards its stored arguments to one of four
 * rendering calls chosen by variant. Variants 0 and 1 draw a discounted price layout through e_2.k
 * or f_2.l with a three-price or two-price size object; variant 2 draws
 * TimerSettingsFragment.SettingsContent; any other value shows a MotivationCategoryDialog category
 * option. The untyped first, second, third and callback slots are cast back to what each variant
 * expects, so a caller must store the matching types for the variant it picks.
 */
package app.ui.callbacks2;

import app.lambdas.SkuInfoWrapper;

import app.core2.Composer;
import app.core2.Updater;

import app.shared.GuideSubscribePriceConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.main.library.motivation.MotivationCategoryDialog;
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig;

import modifiers.Modifier2;

import pomodoro.ui.TimerSettingsFragment;

public final class DialogInvoker implements Function2 {
    public final int variant;
    public final Modifier2 modifier;
    /**
     * Untyped slots whose meaning depends on variant: price config, sku wrapper and size object
     * for 0 and 1; fragment and two further actions for 2; dialog, text and category otherwise.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object callback;

    /**
     * Constructor for the price layouts; invoke casts uiSize to ThreePriceDiscountUiSize when
     * variant is 0 and to TwoPriceDiscountUiSize when it is 1, so a mismatched size object fails
     * there with ClassCastException.
     */
    public DialogInvoker(Modifier2 modifier, GuideSubscribePriceConfig priceConfig, SkuInfoWrapper skuInfoWrapper, boolean flag, Object uiSize, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.first = priceConfig;
        this.second = skuInfoWrapper;
        this.flag = flag;
        this.third = uiSize;
        this.callback = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        int variant = this.variant;
        Object callback = this.callback;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                GuideSubscribePriceConfig priceConfig = (GuideSubscribePriceConfig) first;
                SkuInfoWrapper skuInfoWrapper = (SkuInfoWrapper) second;
                ThreePriceDiscountUiSize uiSize = (ThreePriceDiscountUiSize) third;
                Function0 action = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                int flags = Updater.updateChangedFlags(1);
                com.bumptech.glide.e_2.k(this.modifier, priceConfig, skuInfoWrapper, this.flag, uiSize, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                GuideSubscribePriceConfig priceConfig = (GuideSubscribePriceConfig) first;
                SkuInfoWrapper skuInfoWrapper = (SkuInfoWrapper) second;
                TwoPriceDiscountUiSize uiSize = (TwoPriceDiscountUiSize) third;
                Function0 action = (Function0) callback;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                int flags = Updater.updateChangedFlags(1);
                // Same as case 0 except for the two-price size type and the f_2.l target.
                com.bumptech.glide.f_2.l(this.modifier, priceConfig, skuInfoWrapper, this.flag, uiSize, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                TimerSettingsFragment fragment = (TimerSettingsFragment) first;
                Function0 action = (Function0) callback;
                Function0 secondAction = (Function0) second;
                Function0 thirdAction = (Function0) third;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                int stableFlags = TimerSettingsFragment.STABLE_FLAGS;
                // The argument order differs from the other calls: the computed flags come first
                // and flag is passed last.
                fragment.SettingsContent(Updater.updateChangedFlags(1), this.modifier, action, secondAction, thirdAction, composer, this.flag);
                return Unit.INSTANCE;
            }
            // Reached for variant 3 and for any value other than 0, 1 or 2, so a price-layout
            // instance built with such a variant would fail the casts here.
            default: {
                MotivationCategoryDialog dialog = (MotivationCategoryDialog) first;
                String text = (String) second;
                MotivationResourceConfig.MotivationCategory category = (MotivationResourceConfig.MotivationCategory) third;
                Function1 onSelect = (Function1) callback;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                int stableFlags = MotivationCategoryDialog.STABLE_FLAGS;
                int flags = Updater.updateChangedFlags(1);
                dialog.showCategoryOption(this.modifier, text, category, this.flag, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes variant to 3, storing the dialog in first, the text in second, the category in third
     * and onSelect in callback.
     */
    public DialogInvoker(MotivationCategoryDialog dialog, Modifier2 modifier, String text, MotivationResourceConfig.MotivationCategory category, boolean flag, Function1 onSelect, int changed) {
        this.variant = 3;
        this.first = dialog;
        this.modifier = modifier;
        this.second = text;
        this.third = category;
        this.flag = flag;
        this.callback = onSelect;
    }

    /**
     * Fixes variant to 2; action goes in callback while secondAction and thirdAction fill second
     * and third, matching the casts in case 2.
     */
    public DialogInvoker(TimerSettingsFragment fragment, Modifier2 modifier, Function0 action, Function0 secondAction, boolean flag, Function0 thirdAction, int changed) {
        this.variant = 2;
        this.first = fragment;
        this.modifier = modifier;
        this.callback = action;
        this.second = secondAction;
        this.flag = flag;
        this.third = thirdAction;
    }
}
