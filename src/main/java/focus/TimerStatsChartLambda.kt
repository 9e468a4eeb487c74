/*
 * Renders one statistic inside a ConstraintLayout as large bold values followed by smaller caption
 * labels, each label chained to the text before it through remembered constraint blocks. The index
 * picks the layout: 0 draws a single clamped count with the unit_days string, and any other value
 * splits a seconds total read from delegate2 into hours and minutes. Each pass that is not skipped
 * writes delegate, rebuilds the refs after scope.reset(), emits the texts and then compares the
 * scope's helper hash. The remembered slots are read in a fixed order, so composition stays
 * aligned only while that order is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import app.ui.lambdas.TextComposable
import app.codec.copy
import life.enerjoy.alarm.R
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.ui.theme.AppTextStyles
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.Modifier

/**
 * Constraint layout content that shows a statistic with its unit label:
 * index 0 shows a plain count, any other index shows hours and minutes.
 */
class TimerStatsChartLambda(
    @JvmField val delegate: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onClose: Function0<Unit>,
    @JvmField val delegate2: State<*>,
    @JvmField val index: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Called with the composer and change bits. Each branch opens its own replace group under its
     * own key, so the two layouts never share slots. The unchecked-cast suppression covers the
     * casts of remembered values to ConstrainScope.() -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Composer.Empty marks a slot that has not been written yet, and every remembered lookup
        // below compares against it by identity.
        val emptyMarker = Composer.Empty
        val modifier = Modifier
        when (index) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.skipping holds, the whole body
                // is skipped.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    delegate.value = Unit
                    // Captured before scope.reset() so the comparison after the texts can tell whether
                    // scope.helpersHashCode moved during this pass.
                    val helpersHashCode = scope.helpersHashCode
                    // createRef is called after reset() in the same order on every pass. Adding,
                    // removing or reordering refs changes which constraint block attaches to which
                    // text.
                    scope.reset()
                    // This key is fixed for the count layout; the hours layout uses a different
                    // key.
                    composer.startReplaceGroup(2033034591)
                    val refs = scope
                    val valueRef = refs.createRef()
                    val labelRef = refs.createRef()
                    // The value constraints name no other ref, so the shared
                    // TimerStatsLambdas.valueConstraints block is stored once on first composition
                    // and reused after that.
                    var valueConstraints = composer.rememberedValue()
                    if (valueConstraints === emptyMarker) {
                        valueConstraints = TimerStatsLambdas.valueConstraints
                        composer.updateRememberedValue(valueConstraints)
                    }
                    val valueModifier = with(scope) { modifier.constrainAs(valueRef, valueConstraints as ConstrainScope.() -> Unit) }
                    // The value is clamped to four digits, so a count of 12000 shows as 9999. The
                    // Number cast throws if delegate2 holds anything else.
                    val text = minOf((delegate2.value as Number).toInt(), 9999).toString()
                    val valueStyle = AppTextStyles.bold
                    val textColor = Color.Black
                    TextComposable.text(text, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(valueStyle, textColor, 24.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    // changed(valueRef) records valueRef in the slot table and reports whether it
                    // differs from the last pass. The label block is rebuilt in that case, or when
                    // the slot is still empty.
                    val valueRefChanged = composer.changed(valueRef)
                    var labelConstraints = composer.rememberedValue()
                    if (valueRefChanged || labelConstraints === emptyMarker) {
                        // The label's constraint block is built from valueRef, the count text just
                        // emitted.
                        labelConstraints = pg.NextTextConstraints(valueRef, 3)
                        composer.updateRememberedValue(labelConstraints)
                    }
                    val labelModifier = with(scope) { modifier.constrainAs(labelRef, labelConstraints as ConstrainScope.() -> Unit) }
                    // The label uses the caption style at 13 sp in black, against 24 sp bold for
                    // the value.
                    TextComposable.text(C1.ComposeStrings.string(R.string.unit_days, composer), labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0,
                        TextStyle.copy(AppTextStyles.caption, textColor, 13.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    composer.endReplaceGroup()
                    // onClose is handed to SideEffect only when scope.helpersHashCode differs from the value
                    // captured at the start.
                    if (scope.helpersHashCode != helpersHashCode) {
                        n0.ComposeEffects.sideEffect(onClose, composer)
                    }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    delegate.value = Unit
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(19442223)
                    val refs = scope
                    // The four refs form a chain of hours, hours label, minutes and minutes label.
                    // Each later constraint block is built from the ref just before it.
                    val hoursRef = refs.createRef()
                    val hoursLabelRef = refs.createRef()
                    val minutesRef = refs.createRef()
                    val minutesLabelRef = refs.createRef()
                    // Hours are hidden while the value is below one hour
                    val hoursAlpha = if ((delegate2.value as Number).toInt() / 60 / 60 <= 0) 0.0f else 1.0f
                    var hoursConstraints = composer.rememberedValue()
                    if (hoursConstraints === emptyMarker) {
                        hoursConstraints = TimerStatsLambdas.hoursConstraints
                        composer.updateRememberedValue(hoursConstraints)
                    }
                    // The alpha is applied after constrainAs and only changes drawing. At 1800
                    // seconds the hours text and its label are invisible, but they still occupy
                    // space, so the minutes keep their position after them.
                    val hoursModifier =
                        with(scope) { modifier.constrainAs(hoursRef, hoursConstraints as ConstrainScope.() -> Unit) }.alpha(hoursAlpha)
                    // This is whole hours: 5400 seconds gives 5400 / 60 / 60 = 1, and anything
                    // above 9999 hours shows as 9999.
                    val hoursText = minOf((delegate2.value as Number).toInt() / 60 / 60, 9999).toString()
                    val valueStyle = AppTextStyles.bold
                    val textColor = Color.Black
                    TextComposable.text(hoursText, hoursModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(valueStyle, textColor, 24.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    val hoursRefChanged = composer.changed(hoursRef)
                    var hoursLabelConstraints = composer.rememberedValue()
                    if (hoursRefChanged || hoursLabelConstraints === emptyMarker) {
                        // The hours label block is rebuilt whenever hoursRef differs from the last
                        // pass, so the label follows the hours text.
                        hoursLabelConstraints = pg.NextTextConstraints(hoursRef, 4)
                        composer.updateRememberedValue(hoursLabelConstraints)
                    }
                    val hoursLabelModifier =
                        with(scope) { modifier.constrainAs(hoursLabelRef, hoursLabelConstraints as ConstrainScope.() -> Unit) }.alpha(hoursAlpha)
                    // This is the same string that formatAxisLabel uses as the unit for hour axis
                    // labels.
                    val hoursLabel = C1.ComposeStrings.string(R.string.timer_stats_text_0129, composer)
                    val labelStyle = AppTextStyles.caption
                    TextComposable.text(hoursLabel, hoursLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(labelStyle, textColor, 13.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    val hoursLabelRefChanged = composer.changed(hoursLabelRef)
                    var minutesConstraints = composer.rememberedValue()
                    // The minutes value is chained to the hours label, not to the hours text, so
                    // the row reads hours, label, minutes, label.
                    if (hoursLabelRefChanged || minutesConstraints === emptyMarker) {
                        minutesConstraints = pg.NextTextConstraints(hoursLabelRef, 5)
                        composer.updateRememberedValue(minutesConstraints)
                    }
                    val minutesModifier = with(scope) { modifier.constrainAs(minutesRef, minutesConstraints as ConstrainScope.() -> Unit) }
                    // These are the minutes left over after whole hours: 5400 seconds gives 5400 /
                    // 60 % 60 = 30, so the row shows 1 and 30.
                    TextComposable.text(minOf((delegate2.value as Number).toInt() / 60 % 60, 9999).toString(), minutesModifier, 0L,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        TextStyle.copy(valueStyle, textColor, 24.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    val minutesRefChanged = composer.changed(minutesRef)
                    var minutesLabelConstraints = composer.rememberedValue()
                    if (minutesRefChanged || minutesLabelConstraints === emptyMarker) {
                        minutesLabelConstraints = pg.NextTextConstraints(minutesRef, 6)
                        composer.updateRememberedValue(minutesLabelConstraints)
                    }
                    val minutesLabelModifier = with(scope) { modifier.constrainAs(minutesLabelRef, minutesLabelConstraints as ConstrainScope.() -> Unit) }
                    // This string is shared with the minute-unit axis labels in formatAxisLabel.
                    TextComposable.text(C1.ComposeStrings.string(R.string.timer_stats_text_012e, composer), minutesLabelModifier, 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        TextStyle.copy(labelStyle, textColor, 13.sp, null, 0L, null, 0, 0L, null, null, null,
                            16777212), composer, 0, 0, 65532)
                    composer.endReplaceGroup()
                    // Same check as index 0, against the value taken before scope.reset().
                    if (scope.helpersHashCode != helpersHashCode) {
                        n0.ComposeEffects.sideEffect(onClose, composer)
                    }
                }
            }
        }
    }
}
