/*
 * Draws a three-card hours, minutes and seconds countdown inside a ConstraintLayout scope that the
 * caller supplies. The three cards are placed at GuidelineConstraint's start, middle and end
 * positions. On each call it resets the scope and creates fresh references before declaring the
 * cards, so constraints from the previous composition are discarded. It compares the scope's
 * helpersHashCode before and after, and schedules onLayoutComplete as a SideEffect only when that
 * hash changed. Every card uses the same color, size and 44 sp timer text style.
 */
package app.ui.countdown2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.codec.TextStyles
import app.ui.common2.ComposeUiHelpers

@Composable
fun TimerDigits(
    scaleResetTrigger: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onLayoutComplete: () -> Unit,
    digitCardSize: Float,
    hours: State<Int>,
    minutes: State<Int>,
    seconds: State<Int>
) {
    // Assigned on every composition, before any layout work in the scope.
    scaleResetTrigger.value = Unit

    // Remember the helpers hash so a change can be reported after composition
    val previousHelpersHashCode = scope.helpersHashCode
    // The reset has to come before createRefs and the constrainAs calls, so the references and the
    // helpers hash are rebuilt from this composition's constraints only.
    scope.reset()
    val (hoursRef, minutesRef, secondsRef) = scope.createRefs()

    // "%02d" pads to two digits, so 5 shows as "05", while 123 shows as "123".
    ComposeUiHelpers.DigitCard(
        modifier = with(scope) {
            Modifier.constrainAs(
                hoursRef,
                GuidelineConstraint.GuidelineStart
            )
        },
        number = "%02d".format(hours.value),
        digitCardSize = digitCardSize,
        cardColor = Color(0XFF2C2A30),
        textStyle = TextStyles.timerDigit.copy(
            fontSize = 44.sp,
            textAlign = TextAlign.Center
        )
    )

    ComposeUiHelpers.DigitCard(
        modifier = with(scope) {
            Modifier.constrainAs(
                minutesRef,
                GuidelineConstraint.GuidelineMiddle
            )
        },
        number = "%02d".format(minutes.value),
        digitCardSize = digitCardSize,
        cardColor = Color(0XFF2C2A30),
        textStyle = TextStyles.timerDigit.copy(
            fontSize = 44.sp,
            textAlign = TextAlign.Center
        )
    )

    ComposeUiHelpers.DigitCard(
        modifier = with(scope) {
            Modifier.constrainAs(
                secondsRef,
                GuidelineConstraint.GuidelineEnd
            )
        },
        number = "%02d".format(seconds.value),
        digitCardSize = digitCardSize,
        cardColor = Color(0XFF2C2A30),
        textStyle = TextStyles.timerDigit.copy(
            fontSize = 44.sp,
            textAlign = TextAlign.Center
        )
    )

    // If the hash is unchanged, no callback is scheduled; a SideEffect runs only after the
    // composition has been applied.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onLayoutComplete)
    }
}
