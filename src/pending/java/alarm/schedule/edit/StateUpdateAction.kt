/*
 * Holds one callback and one mutable state and, when invoked, runs the branch that kind selects.
 * Most branches read or set the state and pass a value to the callback. Kind 1 logs a promotion
 * click and then either opens a promotion dialog or falls back to the callback. Each branch casts
 * the state value to the type it expects, so a state holding another type throws.
 */
package alarm.schedule.edit

import analytics.EventParams
import app.lambdas.SkuInfoWrapper
import app.compat.Bundles
import dialogs.DialogLauncher
import java.time.LocalDate
import life.enerjoy.alarm.main.library.promotion.PromotionParagraphDialog
import app.locale.ItemValue
import logging.LogMessages
import app.promotion.PromotionManager
import app.promotion.PromotionPopupFragment
import routine.HabitTagData
import app.core2.MutableState2
import app.subscription.DisplayTiming
import util.ImageResources

/** Shared state-updating click handler; [kind] selects which screen action runs. */
class StateUpdateAction(
    val callback: (Any?) -> Unit,
    val state: MutableState2<Any?>,
    val kind: Int
) : () -> Unit {

    /**
     * Takes state first and fixes kind at 0, the branch that consumes a tag.
     */
    constructor(state: MutableState2<Any?>, callback: (Any?) -> Unit) : this(callback, state, 0)

    override fun invoke() {
        var value1: Any?
        when (kind) {
            // The state is cleared whether or not a tag was present, so a second invoke calls
            // nothing until the state is set again.
            0 -> {
                value1 = state.value as HabitTagData?
                if (value1 != null) {
                    callback(value1)
                }
                state.value = null
            }
            1 -> {
                val params = EventParams.build(
                    "testcase",
                    PromotionManager.getTestCase(),
                    "Cross_Promotion_HomeBar_Clicked",
                    "name"
                )
                val message = LogMessages.eventMessage(
                    "Cross_Promotion_HomeBar_Clicked",
                    "event: ",
                    "Cross_Promotion_HomeBar_Clicked",
                    "message",
                    params
                )
                com.bumptech.glide.c_2.w().sink.write(message)
                // When the timing config is enabled, the show-mode flag is recorded first. The
                // config kind's ordinal then picks the popup (0) or the paragraph dialog (1), both
                // given scene HomeBar, and any other ordinal throws. Show modes other than the two
                // named leave both flags untouched.
                if (PromotionManager.getSettings().getTimingConfig().isEnabled()) {
                    if (PromotionManager.getSettings().getTimingConfig().isEnabled()) {
                        // Remember that the promotion was shown, according to its show mode
                        val showMode = PromotionManager.getSettings().getTimingConfig().getShowMode()
                        if (showMode == "Only_Once") {
                            PromotionManager.onlyOnceShown = true
                        } else if (showMode == "LifeTime_Once") {
                            PromotionManager.lifetimeShown = true
                        }
                    }
                    when (PromotionManager.getSettings().getTimingConfig().getKind().ordinal) {
                        0 -> DialogLauncher.showDialog(
                            PromotionPopupFragment(),
                            Bundles.of(Pair("scene", "HomeBar")),
                            6
                        )
                        1 -> DialogLauncher.showDialog(
                            PromotionParagraphDialog(),
                            Bundles.of(Pair("scene", "HomeBar")),
                            6
                        )
                        else -> throw NoWhenBranchMatchedException()
                    }
                    state.value = ImageResources.fallback()
                } else {
                    // With timing disabled the state is left as it is, and the callback receives
                    // DisplayTiming.IAPBar.
                    callback(DisplayTiming.IAPBar)
                }
            }
            // Kinds 2 to 6 store the numbers 1 to 5 and pass the stored value on. For example,
            // kind 4 stores 3 and the callback gets 3.
            2 -> {
                state.value = 1; callback((state.value as Number).toInt())
            }
            3 -> {
                state.value = 2; callback((state.value as Number).toInt())
            }
            4 -> {
                state.value = 3; callback((state.value as Number).toInt())
            }
            5 -> {
                state.value = 4; callback((state.value as Number).toInt())
            }
            6 -> {
                state.value = 5; callback((state.value as Number).toInt())
            }
            7 -> {
                callback(state.value as ItemValue)
            }
            // Kinds 8 to 12 behave the same way: each unwraps skuInfo from the wrapper held in
            // state.
            8 -> {
                callback((state.value as SkuInfoWrapper).skuInfo)
            }
            9 -> callback((state.value as SkuInfoWrapper).skuInfo)
            10 -> callback((state.value as SkuInfoWrapper).skuInfo)
            11 -> callback((state.value as SkuInfoWrapper).skuInfo)
            12 -> callback((state.value as SkuInfoWrapper).skuInfo)
            // Only the text passed on is trimmed, so "  ab " reaches the callback as "ab" while
            // the state keeps the untrimmed string.
            13 -> callback((state.value as String).trim())
            14 -> callback(state.value as LocalDate)
            else -> {
                // Any other kind, negatives included, flips the stored Boolean and passes on the
                // new value, so true becomes false and the callback gets false.
                state.value = !(state.value as Boolean); callback(state.value as Boolean)
            }
        }
    }
}
