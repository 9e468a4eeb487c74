/*
 * Puts two composable bodies behind one Function2, and the caseIndex set by each constructor picks
 * which one runs. The first constructor fills the box fields and nulls the dialog fields. The
 * second does the reverse, so the !! uses in invoke hold only for the branch that matches the
 * constructor that ran. Case 0 builds a sized modifier that starts MainActivity when clicked and
 * draws a remembered MemeWidgetBody in a BoxLayout. Case 1 hands its stored values to the dialog's
 * searchContent.
 */
package app.ui2

import actionparams.ActionParametersFactory
import actions.ActionModifier
import actions.ActionParameterPair
import actions.ActionParameters
import activityactions.StartActivityAction
import android.content.Context
import android.content.Intent
import app.discover.DiscoverFeed
import compose.runtime.ChangedFlags
import compose.runtime.ComposeSupport
import composeblocks.ComposableBlock
import composeblocks.ComposableBlocks
import dimensions.FixedDimension
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.E_2
import layoutkit.ContentAlignment
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.group.DiscoverGroupSearchDialog
import memewidget.MemeWidgetBody
import modifierelements.DimensionModifier
import uimodifier.UiModifier
import widgetcore.WidgetModifier
import widgetlayout.BoxLayout

// Case 0 renders the meme widget box, case 1 the content of the group search dialog.
class MemeWidgetLambda : Function2<ComposeSupport, Int, Unit> {

    /**
     * Only 0 or 1 is ever assigned. Any non-zero value takes the else branch, which expects the
     * dialog fields.
     */
    val caseIndex: Int
    val first: E_2?
    val second: E_2?
    val context: Context?
    val alignment: ContentAlignment?
    val content: ComposableBlock?
    val padding: Float
    /**
     * Set only by the second constructor. It stays null for case 0, together with modifier2, feed,
     * onSearch and onChange.
     */
    val dialog: DiscoverGroupSearchDialog?
    val modifier2: UiModifier?
    val feed: DiscoverFeed?
    val onSearch: Function0<Unit>?
    val onChange: Function1<Any?, Unit>?

    constructor(first: E_2, second: E_2,
                context: Context, alignment: ContentAlignment, content: ComposableBlock, padding: Float) : super() {
        this.caseIndex = 0
        this.first = first
        this.second = second
        this.context = context
        this.alignment = alignment
        this.content = content
        // padding is the one field both constructors set. Case 0 passes it to MemeWidgetBody and
        // case 1 passes it to searchContent.
        this.padding = padding
        this.dialog = null
        this.modifier2 = null
        this.feed = null
        this.onSearch = null
        this.onChange = null
    }

    constructor(dialog: DiscoverGroupSearchDialog, modifier: UiModifier,
                feed: DiscoverFeed, padding: Float,
                onSearch: Function0<Unit>,
                onChange: Function1<Any?, Unit>, changed: Int) : super() {
        this.caseIndex = 1
        this.dialog = dialog
        this.modifier2 = modifier
        this.feed = feed
        this.padding = padding
        this.onSearch = onSearch
        this.onChange = onChange
        this.first = null
        this.second = null
        this.context = null
        this.alignment = null
        this.content = null
    }

    override fun invoke(composer: ComposeSupport, changed: Int): Unit {
        when(this.caseIndex) {
            0 -> {
                // Bit 0 of changed, and whether its low two bits differ from 2, decide whether the
                // body runs. For example, changed 2 passes (0, false) and changed 3 passes (1,
                // true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val sized: WidgetModifier = android.support.v4.media.session.a_2.P(first!!.a, second!!.a)
                    val dimension = FixedDimension(28)
                    val withDimension: WidgetModifier = sized.then(DimensionModifier(dimension))

                    // A click on the box starts MainActivity with these two string extras.
                    val intent: Intent = Intent(
                        context, MainActivity::class.java)
                        .putExtra("from", "meme_widget")
                        .putExtra("type", "M_meme")

                    // No action parameters are attached, because the spread array is empty.
                    val parameters: ActionParameters = ActionParametersFactory.of(*emptyArray<ActionParameterPair>())
                    val action = StartActivityAction(intent, parameters)
                    val clickable: WidgetModifier = withDimension.then(ActionModifier(action))

                    // The box body is remembered under a fixed key and receives content, padding
                    // and first. The 384 and 0 are passed as they stand.
                    BoxLayout.draw(
                        clickable, alignment!!,
                        ComposableBlocks.remember(760414127, MemeWidgetBody(content!!, padding, first), composer),
                        composer, 384, 0,
                    )
                } else {
                    // Without this skip, a pass that does not execute would leave the composer's
                    // group unfinished.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The flags come from the constant 24577 (16384 or 8193), not from the changed
                // value passed in.
                val flags: Int = ChangedFlags.update(16384 or 8193)

                // Each argument comes from the second constructor, so for instances built by it
                // none of these !! checks throws.
                dialog!!.searchContent(
                    modifier2!!, feed!!, padding, onSearch!!,
                    onChange!!, composer, flags,
                )
            }
        }
    }

}
