/*
 * Shows timer statistics as a full-screen dialog whose content is one composable tree built in
 * TimerStatsContent. A StatsViewModel, resolved lazily through an owner chain, supplies the
 * period, chart and summary flows. The composable collects these as state, keeps a period index
 * and a bar index in remembered int states, and keys two launched effects on the period index and
 * on the chart list. The tree is a tinted column holding a white header with a clickable icon,
 * followed by a lazy list whose content lambda receives every collected state. The companion turns
 * axis fractions into minute or hour labels.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import lazylists.LazyLists
import app.res.AppStrings
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.node.ComposeUiNode
import Dg.statsListContent
import androidx.compose.ui.graphics.RectangleShape
import O.Columns
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.routine.detail.OwnerViewModelProducer
import kotlin.NoWhenBranchMatchedException
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.R
import app.dialog.BaseDialogFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance

class TimerStatsFragment : BaseDialogFragment() {

    /**
     * The view model is held untyped as Lazy<*>, and the viewModel getter casts its value to
     * StatsViewModel on every read.
     */
    @JvmField
    val viewModelLazy: kotlin.Lazy<*>

    init {
        val ownerProducer = gg.OwnerProducer(this, 13)
        // LazyThreadSafetyMode.NONE does no locking, so the first read of owner must not happen
        // from two threads at once.
        val owner = lazy(kotlin.LazyThreadSafetyMode.NONE, gg.OwnerProducer(ownerProducer, 14))
        // The producers and factory all share the same owner lazy. The returned Lazy is read only
        // through the viewModel getter.
        viewModelLazy = D8.FragmentHelpers.viewModels(this, StatsViewModel::class, OwnerViewModelProducer(owner, 22), OwnerViewModelProducer(owner, 23), ge.FactoryProducer(8, this, owner))
    }

    val viewModel: StatsViewModel
        get() = viewModelLazy.value as StatsViewModel

    /** Upper bound of the chart axis, in seconds, for the given period. */
    fun axisMaxSeconds(period: StatsPeriod): Int {
        // Ordinal 0 is the period DateAdvanceCollector steps by one day, and its axis ends at 3600
        // s. Ordinals 1 and 2 share 10800 s, and ordinal 3 ends at 324000 s, which is 90 h.
        // Through formatAxisLabel the first two bounds give minute labels and the last gives hour
        // labels.
        return when (period.ordinal) {
            0 -> 3600
            1, 2 -> 10800
            3 -> 324000
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()
        // The composable lambda instance wraps a TimerStatsChartLambda2 holding this fragment, and
        // the view built from it is returned as the dialog content.
        return D8.FragmentHelpers.composeView(context, composableLambdaInstance(-220509497, true, TimerStatsChartLambda2(this)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The event name goes to concatChecked twice along with fixed labels, and the resulting
        // string is handed to the FirebaseCrashlytics instance on the next line.
        val message = app.util.concatChecked("Timer_stats_page_viewed", "event: ", "Timer_stats_page_viewed", "message", null)
        FirebaseCrashlytics.getInstance().a.b(message)
    }

    override fun getScreenName(): String = "TimerStatistics"

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getWindowAnimations(): Int = R.style.BottomDialogWindowAnimation

    /**
     * This is a restartable composable body. Its startRestartGroup and endRestartGroup must pair
     * even when the body is skipped, and it must be called with an active composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun TimerStatsContent(changed: Int, composer: Composer) {
        composer.startRestartGroup(-1188502767)
        // A bit value of 4 marks this fragment as changed and 2 marks it as unchanged. With
        // changed = 0, an unchanged fragment gives dirty = 2, which may be skipped. A new instance
        // gives 4, and since 4 and 3 = 0, the body runs.
        val dirty = changed or (if (composer.changedInstance(this)) 4 else 2)
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val cachedPeriodIndex = composer.rememberedValue()
            val emptyMarker = Composer.Empty
            // The period index starts at 1 on first composition. Later passes get the remembered
            // state back, so the chosen index survives recomposition.
            val periodIndexState = (if (cachedPeriodIndex === emptyMarker) com.appsflyer.internal.ComposerSupport.storeIntState(1, composer)
                else cachedPeriodIndex) as MutableIntState
            val cachedBarIndex = composer.rememberedValue()
            // The bar index starts at 0 and is shared by the chart effect and the list content.
            val barIndexState = (if (cachedBarIndex === emptyMarker) com.appsflyer.internal.ComposerSupport.storeIntState(0, composer)
                else cachedBarIndex) as MutableIntState
            // The lambdas below are keyed on these State holders, not on their current values.
            val chartData = n0.ComposeEffects.collectAsState(viewModel.axisLabelsFlow, composer, 0)
            val period = n0.ComposeEffects.collectAsState(viewModel.periodFlow, composer, 0)
            val totalTime = n0.ComposeEffects.collectAsState(viewModel.totalTime, composer, 0)
            val averageTime = n0.ComposeEffects.collectAsState(viewModel.averageTime, composer, 0)
            val sessionCount = n0.ComposeEffects.collectAsState(viewModel.sessionCount, composer, 0)
            val longestSession = n0.ComposeEffects.collectAsState(viewModel.longestSession, composer, 0)
            val currentStreak = n0.ComposeEffects.collectAsState(viewModel.categoryStatsFlow, composer, 0)
            val periodIndex = periodIndexState.intValue
            val thisChanged = composer.changedInstance(this)
            var periodEffect = composer.rememberedValue()
            // The period effect is rebuilt only when this fragment instance changes. Its launch is
            // keyed on the int value, so a different period index starts it again.
            if (thisChanged || periodEffect === emptyMarker) {
                periodEffect = account.settings.ui.SuspendTaskLambda(this, periodIndexState, null, 14)
                composer.updateRememberedValue(periodEffect)
            }
            n0.ComposeEffects.launchedEffect(periodIndex, periodEffect as Function2<Any?, Any?, Any?>, composer)
            val chartValue = chartData.value as List<*>
            // changed() compares the State holders themselves, so a new list value alone does not
            // rebuild the effect. It restarts only through the chartValue key below.
            val chartChanged = composer.changed(chartData) or composer.changedInstance(this) or composer.changed(period)
            var chartEffect = composer.rememberedValue()
            if (chartChanged || chartEffect === emptyMarker) {
                val effect = Dg.statsChartEffect(this, chartData, period, barIndexState, null, 8)
                composer.updateRememberedValue(effect)
                chartEffect = effect
            }
            // The effect is keyed on the list value: an equal list keeps the running effect, and a
            // different one relaunches it.
            n0.ComposeEffects.launchedEffect(chartValue, chartEffect as Function2<Any?, Any?, Any?>, composer)

            // The insets come before the clip and background, so the rounded tint begins below the
            // status bar and ends above the navigation bar.
            val columnBase = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()
            val cornerRadius = 16f
            // Only the two top corners are rounded, at 16 dp each, and the bottom stays square.
            val clipped = columnBase.clip(RoundedCornerShape(cornerRadius.dp, cornerRadius.dp, 0.dp, 0.dp))
            val backgroundColor = Color(247, 247, 255, 255)
            val rectangleShape = RectangleShape
            val columnModifier = clipped.background(backgroundColor, rectangleShape)
            // The column stacks its children from the top and aligns them to the start edge.
            val columnMeasurePolicy = Columns.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, the composition locals and the materialized modifier are all taken
            // before startNode, because they are applied to the node about to be emitted.
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // This startNode is matched by the endNode after the lazy list, and the header box
            // opens and closes its own node inside it.
            composer.startNode()
            // On first composition the node is created from the factory. On later passes the
            // existing node is reused and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)

            val modifierCompanion = Modifier
            // The header spans the full width and sits on white, above the tinted column.
            val headerModifier = modifierCompanion.fillMaxWidth().background(
                Color.White, rectangleShape
            )
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(headerModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                runtime.ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val iconPainter = imageres.PainterResources.load(R.drawable.gender_edit_icon_01fe, 6, composer)
            val iconAlignment = Alignment.CenterStart
            // The padded icon is the box's only child, so it sets the header height to 22 + 32 =
            // 54 dp.
            val iconModifier = with(androidx.compose.foundation.layout.BoxScopeInstance) { modifierCompanion.align(iconAlignment) }.padding(start = 12.dp, top = 22.dp).size(32.dp)
            val iconChanged = composer.changedInstance(this)
            var onIconClick = composer.rememberedValue()
            // The click handler is rebuilt only when this fragment instance changes.
            if (iconChanged || onIconClick === emptyMarker) {
                onIconClick = pomodoro.ui.TaskDispatcher(this, 18)
                composer.updateRememberedValue(onIconClick)
            }
            h.Images.image(iconPainter, null, iconModifier.noRippleClickable(onClick = onIconClick as Function0<Unit>), null, null,
                0.0f, null, composer, 48, 120)
            // This closes the header box, which makes the lazy list the column's second child.
            composer.endNode()

            // 119 dp of bottom padding leaves space after the last list item.
            val contentPadding = PaddingValues(bottom = 119.dp)
            // The list content is rebuilt when the fragment changes or when any of the seven State
            // holders changes.
            val listChanged = composer.changedInstance(this) or composer.changed(totalTime) or composer.changed(averageTime) or
                composer.changed(sessionCount) or composer.changed(longestSession) or composer.changed(currentStreak) or
                composer.changed(period) or composer.changed(chartData)
            var listContent = composer.rememberedValue()
            if (listChanged || listContent === emptyMarker) {
                // The content lambda also receives both remembered int states, so the list works
                // with the same period and bar holders as the effects above.
                val content = statsListContent(periodIndexState, this, totalTime, averageTime, sessionCount, longestSession,
                    currentStreak, period, chartData, barIndexState)
                composer.updateRememberedValue(content)
                listContent = content
            }
            LazyLists.lazyColumn(null, null, contentPadding, null, null, null, false, null, listContent as Function1<Any?, Unit>,
                composer, 384, 507)
            // This closes the column node opened before the header.
            composer.endNode()
        } else {
            // When the body is skipped, the previously emitted column and list stay as they are.
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Set only when composer.endRestartGroup() returns a scope; it reuses the original changed value,
            // not dirty.
            scope.updateScope(TimerStatsChartLambda2(this, changed))
        }
    }

    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val defaultPage: Int = 0

        /** The same class constant under the name the compiled list callbacks read it by. */
        const val INDEX_DEFAULT: Int = 0

        /**
         * Formats an axis label for the given fraction of [seconds]; from three hours on the value is
         * rounded up to whole hours, above three hours it is shown in hours, otherwise in minutes.
         */
        @JvmStatic
        fun formatAxisLabel(fraction: Float, seconds: Int): String {
            var total = seconds
            // Totals from three hours up are rounded up to whole hours. For 10900 s the remainder
            // is 100, giving 10900 + 3600 − 100 = 14400 s, which is 4 h. Exactly 10800 has a
            // remainder of 0 and stays as it is.
            if (total >= 10800) {
                val remainder = total % 3600
                if (remainder != 0) {
                    total += 3600
                    total -= remainder
                }
            }
            val value: Int
            val unit: String
            // 10800 itself stays in minutes, so only totals over three hours use the hour unit.
            if (total <= 10800) {
                // Whole minutes are taken first and then scaled: 3600 s at fraction 0.5 gives 60 ×
                // 0.5 = 30, and toInt truncates toward zero.
                value = (total / 60 * fraction).toInt()
                unit = AppStrings.get(R.string.timer_stats_text_012e)
            } else {
                // After rounding, the total is a whole number of hours: 14400 s at fraction 0.25
                // gives 4 × 0.25 = 1.
                value = (total / 60 / 60 * fraction).toInt()
                unit = AppStrings.get(R.string.timer_stats_text_0129)
            }
            // The value and unit are separated by one space, for example 30 followed by the minute
            // string.
            return "$value $unit"
        }
    }
}
