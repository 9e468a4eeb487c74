package summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.compose.compose
import app.ui.callbacks.ScreenLambda2
import app.ui.createComposeView
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A drinking summary page: three counts with their titles and units (ScreenLambda2 kind 2). The
 * counts are [firstCount], [secondCount] and [thirdCount]; whoever opens the page sets them.
 */
class SummaryFragment : Fragment() {
    val firstCount = mutableStateOf<Any?>(0)
    val secondCount = mutableStateOf<Any?>(0)
    val thirdCount = mutableStateOf<Any?>(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            val content = remember { ScreenLambda2(this, firstCount, secondCount, thirdCount) }
            content.invoke(null, currentComposer, 0)
        }

    /** One row of the summary card: [title] on the left, [value] and [unit] on the right. */
    @Suppress("UNUSED_PARAMETER")
    fun StatRow(title: String, value: String, unit: String, composer: Composer, changed: Int) {
        composer.compose {
            Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = Color(0xFF16161A), fontSize = 15.sp, style = AppTextStyles.body)
                Text(value, color = Color(0xFF16161A), fontSize = 17.sp, style = AppTextStyles.title)
                Text(unit, Modifier.padding(start = 4.dp), color = Color(0x8016161A), fontSize = 13.sp, style = AppTextStyles.body)
            }
        }
    }
}

/** When the chosen bar changes ([kind] 1), the popup is measured anew: its width ([popupWidthPx]) goes back to 0. */
class SelectionEffect(
    private val selectedIndex: MutableState<Any?>,
    private val popupWidthPx: androidx.compose.runtime.MutableFloatState,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        popupWidthPx.floatValue = 0f
    }
}

/**
 * Places the popup over the tapped bar ([kind] 1): centred on [tapPosition] (px) and kept inside
 * the chart, in dp ([onePx] pixels make one dp), into [popupOffset].
 */
class MeasureEffect(
    private val selectedIndex: MutableState<Any?>,
    private val onePx: Float,
    private val tapPosition: androidx.compose.runtime.MutableFloatState,
    private val popupWidthPx: androidx.compose.runtime.MutableFloatState,
    private val popupOffset: MutableState<Any?>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selectedIndex.value == null) return
        val x = (tapPosition.floatValue - popupWidthPx.floatValue / 2f).coerceAtLeast(0f)
        popupOffset.value = Dp(x / onePx)
    }
}

/** A bar tap ([kind] 1): the bar (index) becomes the chosen one, or none when it already was. */
class SelectCallback(
    private val selectedIndex: MutableState<Any?>,
    private val tapPosition: androidx.compose.runtime.MutableFloatState,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(index: Any?, value: Any?) {
        selectedIndex.value = if (selectedIndex.value == index) null else index
    }
}

/** The popup's position callback ([kind] 2): its measured width (px) goes to [popupWidthPx]. */
class PositionCallback(private val popupWidthPx: androidx.compose.runtime.MutableFloatState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        popupWidthPx.floatValue = (coordinates as LayoutCoordinates).size.width.toFloat()
    }
}
