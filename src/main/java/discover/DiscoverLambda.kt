/*
 * Picks one of many unrelated two-argument behaviours from the integer kind given at construction.
 * These include composable bodies that draw the discover search hint or call a challenge UI
 * section, and a check whether an id is among the VIP popular-search recommendations. Others pass
 * an Int to X0.IntrinsicChild, or turn text annotations, decorations, indents, weights and
 * baseline shifts into saveable values through a SaverScope. invoke casts both arguments to the
 * types its kind expects, so each instance must only receive matching arguments. The Suppress
 * annotation lets the file reach Compose members such as shouldExecute and updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package discover

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.codec.copy
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.challenge.ui.ChallengeCards
import challengeui.ChallengeSections
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import app.ui.theme.AppTextStyles
import app.alarm.vip.AlarmVipManager
import androidx.compose.ui.graphics.RectangleShape
import life.enerjoy.alarm.R
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/**
 * Apart from kind, an instance holds no state and invoke changes nothing, so the result depends
 * only on kind and the two arguments; kind is exposed as a plain field through JvmField.
 */
class DiscoverLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Builds an instance whose kind is taken from arg.
     */
    constructor(i: Int, arg: Int) : this(arg)

    /**
     * Every branch casts arg0 and arg1 without checks, so arguments of the wrong type for this
     * kind throw ClassCastException; any kind outside 0 to 28, negatives included, falls to the
     * BaselineShift branch.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                val changed = arg1 as Int
                // Example: changed = 6 gives (6 and 3) = 2, so the first argument is false and the
                // flag is 0; changed = 1 gives true and 1. When shouldExecute returns false the
                // body is skipped with skipToGroupEnd and nothing is drawn.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                } else {
                    val background = Color.Transparent
                    val shape = RectangleShape
                    val modifier = Modifier.background(background, shape)
                    // The text is drawn at half alpha of Color.Black on the Color.Transparent background.
                    val text = C1.ComposeStrings.string(R.string.discover_search_hint, composer)
                    // Style built by the app's TextStyle.copy helper from AppTextStyles.labelFont;
                    // its arguments are positional, so reordering them changes which value lands
                    // in which parameter.
                    val textStyle = TextStyle.copy(
                        AppTextStyles.labelFont, 0L, 16.sp, null, 0L, null, 3,
                        17.sp, null, null, null, 16613373
                    )
                    // Every argument here is positional as well; the composer goes third from
                    // last, followed by three integer flags that must stay aligned with the list
                    // before them.
                    app.ui.lambdas.TextComposable.text(
                        text, modifier, Color.Black.copy(alpha = 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 432, 0, 65528
                    )
                }
                Unit
            }
            1 -> {
                val screenId = arg0 as String
                val value = arg1 as String
                val instance = DiscoverGroupSearchDialog.searchFlag
                // A null VIP data object, a null popularSearch or a null recommend list each fall
                // back to an empty list, so the answer is false rather than a failure. Example:
                // recommend = ["a", "b"] returns true for screenId "b" and false for "c".
                val recommend = AlarmVipManager.getVipData()?.popularSearch?.recommend ?: emptyList()
                recommend.contains(screenId)
            }
            2 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                // Kinds 2 to 16 each call one challenge composable with updateChangedFlags(1) as
                // its changed value, independent of arg1, and return Unit.
                ChallengeSections.showBannerSection(updateChangedFlags(1), composer)
                Unit
            }
            3 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeSections.showHelpLink(updateChangedFlags(1), composer)
                Unit
            }
            4 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.EmptyStateContent(updateChangedFlags(1), composer)
                Unit
            }
            5 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.showStreakProgress(updateChangedFlags(1), composer)
                Unit
            }
            6 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.renderStreakMasterSection(updateChangedFlags(1), composer)
                Unit
            }
            7 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.StreakProgress(updateChangedFlags(1), composer)
                Unit
            }
            8 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.renderApexStreakSection(updateChangedFlags(1), composer)
                Unit
            }
            9 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.showTitleBlock(updateChangedFlags(1), composer)
                Unit
            }
            10 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.showInfoHeader(updateChangedFlags(1), composer)
                Unit
            }
            11 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.showProgressDetails(updateChangedFlags(1), composer)
                Unit
            }
            12 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.renderChallengeEmptyState(updateChangedFlags(1), composer)
                Unit
            }
            13 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.reminderToggle(updateChangedFlags(1), composer)
                Unit
            }
            14 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.DetailSection(updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.showSettingsToggles(updateChangedFlags(1), composer)
                Unit
            }
            16 -> {
                val composer = arg0 as androidx.compose.runtime.Composer
                ChallengeCards.StreakCard(updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                // Two unchecked casts: if stateHolder.state is not a State, or its value is not a
                // SavedValue, a ClassCastException is thrown.
                val state = (arg1 as app.ui.lambdas.SavedStateOwner).stateHolder.state as androidx.compose.runtime.State<*>
                state.value as app.ui.lambdas.SavedValue
            }
            18 -> {
                val readEntry = arg0 as X0.IntrinsicChild
                val fieldId = arg1 as Int
                // Kinds 18 to 21 pass the Int straight to one method on X0.IntrinsicChild and return its
                // result.
                readEntry.o(fieldId)
            }
            19 -> {
                val state = arg0 as X0.IntrinsicChild
                val info = arg1 as Int
                state.X(info)
            }
            20 -> {
                val context = arg0 as X0.IntrinsicChild
                val slotId = arg1 as Int
                context.c(slotId)
            }
            21 -> {
                val measurable = arg0 as X0.IntrinsicChild
                val state = arg1 as Int
                measurable.n(state)
            }
            22 -> {
                val coroutineScope = arg0 as androidx.compose.runtime.Composer
                val intent = arg1 as Int
                // Whichever way the check goes, this kind calls nothing else and returns Unit, so
                // it acts as an empty composable body.
                if (!coroutineScope.shouldExecute((intent and 3) != 2, intent and 1)) {
                    coroutineScope.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.LinkAnnotation.Url
                // A URL link is saved as a two-element list: the url string first, then its styles
                // run through TextLinkStylesSaver in the same scope.
                arrayListOf<Any?>(result.url, save(result.styles, TextLinkStylesSaver, context))
            }
            24 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.style.TextDecoration
                // TextDecoration, FontWeight and BaselineShift each save as one number: the
                // decoration mask, the weight and the multiplier.
                val mask = result.mask
                mask
            }
            25 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.style.TextGeometricTransform
                // Saved as a list of two Floats, scaleX before skewX.
                arrayListOf<Any?>(result.scaleX, result.skewX)
            }
            26 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.style.TextIndent
                // Each indent is rebuilt as a TextUnit from its packed Long and saved with
                // TextUnit.Saver, giving the list [first line, rest lines].
                val firstValue = result.firstLine.packedValue
                val unitSaver: androidx.compose.runtime.saveable.Saver<androidx.compose.ui.unit.TextUnit, Any> = androidx.compose.ui.unit.TextUnit.Saver
                val firstSaved = save(androidx.compose.ui.unit.TextUnit(firstValue), unitSaver, context)
                val secondValue = result.restLine.packedValue
                arrayListOf<Any?>(firstSaved, save(androidx.compose.ui.unit.TextUnit(secondValue), unitSaver, context))
            }
            27 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.font.FontWeight
                val savedValue = result.weight
                savedValue
            }
            28 -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.LinkAnnotation.Clickable
                // Same shape as the URL case, with the tag in place of the url.
                arrayListOf<Any?>(result.tag, save(result.styles, TextLinkStylesSaver, context))
            }
            else -> {
                val context = arg0 as androidx.compose.runtime.saveable.SaverScope
                val result = arg1 as androidx.compose.ui.text.style.BaselineShift
                val fieldId = result.multiplier
                fieldId
            }
        }
    }
}
